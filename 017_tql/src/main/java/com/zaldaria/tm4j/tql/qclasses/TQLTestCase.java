/*
 * Declares, as a QueryDSL RelationalPath, the columns of the test-case table that query code can
 * use, leaving implementations to build the actual paths. Numeric columns are typed NumberPath<?
 * extends Number>, so an implementation may back them with Long, Integer or another Number
 * subtype, and callers must not assume a specific one.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLTestCase<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> projectId();

    StringPath key();

    StringPath name();

    StringPath owner();

    StringPath componentId();

    NumberPath<? extends Number> estimated();

    NumberPath<? extends Number> average();

    StringPath createdBy();

    DatePath<Date> createdOn();

    StringPath updatedBy();

    DatePath<Date> updatedOn();

    BooleanPath latestVersion();

    BooleanPath archived();

    NumberPath<? extends Number> majorVersion();

    StringPath objective();

    StringPath precondition();

    StringPath paramType();

    NumberPath<? extends Number> testScriptId();

    StringPath testScriptType();

    /**
     * Status, last result status, priority and folder each come as an id column followed by a
     * ForeignKey, the column for filtering on the value and the ForeignKey for joining to the
     * referenced table.
     */
    NumberPath<? extends Number> statusId();

    ForeignKey status();

    NumberPath<? extends Number> lastTestResultStatusId();

    ForeignKey lastTestResultStatus();

    NumberPath<? extends Number> priorityId();

    ForeignKey priority();

    NumberPath<? extends Number> folderId();

    ForeignKey folder();

    ForeignKey testScript();

    /**
     * Every column of the table, as RelationalPathBase gives them.
     */
    Path<?>[] all();
}
