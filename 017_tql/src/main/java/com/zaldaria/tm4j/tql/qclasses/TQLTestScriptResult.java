/*
 * Declares the test-script result table columns as a QueryDSL RelationalPath, with each row tied
 * to a test result and a status through id columns and ForeignKey objects.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLTestScriptResult<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> testResultId();

    NumberPath<? extends Number> parameterSetId();

    StringPath parameterSetGroup();

    NumberPath<? extends Number> index();

    ForeignKey testResult();

    StringPath description();

    StringPath testData();

    StringPath expectedResult();

    StringPath actualResult();

    /**
     * The source script is referenced only by a type string and an id, with no ForeignKey, so any
     * join to it must be written by hand.
     */
    StringPath sourceScriptType();

    NumberPath<? extends Number> sourceScriptId();

    NumberPath<? extends Number> statusId();

    ForeignKey status();

    StringPath stepAttachmentsMapping();

    DatePath<Date> executionDate();
}
