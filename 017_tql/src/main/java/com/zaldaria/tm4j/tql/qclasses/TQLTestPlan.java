/*
 * Declares the test-plan table columns as a QueryDSL RelationalPath for query code, with folder
 * and status given both as id columns and as ForeignKey objects for joins.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.time.LocalDateTime;

public interface TQLTestPlan<T> extends RelationalPath<T> {
    BooleanPath archived();

    StringPath createdBy();

    /**
     * Dates here are LocalDateTime, unlike TQLTestCase, which uses java.util.Date, so values
     * compared with them must be of that type.
     */
    DatePath<LocalDateTime> createdOn();

    NumberPath<? extends Number> id();

    StringPath name();

    StringPath objective();

    NumberPath<? extends Number> projectId();

    StringPath key();

    StringPath owner();

    StringPath updatedBy();

    DatePath<LocalDateTime> updatedOn();

    NumberPath<? extends Number> folderId();

    ForeignKey folder();

    NumberPath<? extends Number> statusId();

    ForeignKey status();
}
