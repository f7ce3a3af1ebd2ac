/*
 * Declares the test-run table columns as a QueryDSL RelationalPath, with folder, status, iteration
 * and test plan each given as an id column plus a ForeignKey.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

public interface TQLTestRun<T> extends RelationalPath<T> {
    StringPath createdBy();

    DatePath<LocalDateTime> createdOn();

    StringPath description();

    DatePath<Date> plannedEndDate();

    /**
     * Plural values such as environment ids, test result status ids and user keys are single
     * string columns, so filtering on them takes string operations rather than numeric joins.
     */
    StringPath environmentIds();

    NumberPath<? extends Number> estimatedTime();

    NumberPath<? extends Number> executionTime();

    NumberPath<? extends Number> id();

    NumberPath<? extends Number> issueCount();

    StringPath issueId();

    StringPath name();

    NumberPath<? extends Number> projectId();

    StringPath versionId();

    DatePath<Date> plannedStartDate();

    StringPath testResultStatusIds();

    NumberPath<? extends Number> testCaseCount();

    StringPath updatedBy();

    /**
     * Typed LocalDate while createdOn is LocalDateTime, so values compared with it carry no time
     * of day.
     */
    DatePath<LocalDate> updatedOn();

    StringPath userKeys();

    StringPath key();

    StringPath owner();

    NumberPath<? extends Number> folderId();

    ForeignKey folder();

    NumberPath<? extends Number> statusId();

    ForeignKey status();

    NumberPath<? extends Number> iterationId();

    ForeignKey iteration();

    /**
     * Deprecated together with testPlan below; uses still compile but raise warnings.
     */
    @Deprecated
    NumberPath<? extends Number> testPlanId();

    @Deprecated
    ForeignKey testPlan();

    /**
     * Every column of the table, as RelationalPathBase gives them.
     */
    Path<?>[] all();
}
