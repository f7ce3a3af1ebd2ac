/*
 * Declares the test-result table columns as a QueryDSL RelationalPath, linking each result to its
 * test case, test run, test run item, status, environment and iteration through id columns paired
 * with ForeignKey objects.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimeExpression;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.time.LocalDateTime;
import java.util.Date;

public interface TQLTestResult<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    StringPath key();

    BooleanPath lastTestResult();

    BooleanPath automated();

    StringPath userKey();

    /**
     * Date columns mix types: this one and the planned and actual dates use java.util.Date, while
     * createdOn and updatedOn use LocalDateTime, so the value type to bind depends on the column.
     */
    DatePath<Date> executionDate();

    /**
     * Returns an expression rather than a column path, so it can be selected, ordered or compared
     * with date-time operators but cannot be named as a target column.
     */
    DateTimeExpression executionDateAsDateTime();

    NumberPath<? extends Number> executionTime();

    NumberPath<? extends Number> estimatedTime();

    NumberPath<? extends Number> statusId();

    StringPath createdBy();

    DatePath<LocalDateTime> createdOn();

    StringPath updatedBy();

    DatePath<LocalDateTime> updatedOn();

    NumberPath<? extends Number> testRunItemId();

    ForeignKey testRunItem();

    ForeignKey status();

    NumberPath<? extends Number> testCaseId();

    ForeignKey testCase();

    NumberPath<? extends Number> testRunId();

    ForeignKey testRun();

    NumberPath<? extends Number> environmentId();

    ForeignKey environment();

    StringPath assignedTo();

    NumberPath<? extends Number> jiraVersionId();

    NumberPath<? extends Number> iterationId();

    ForeignKey iteration();

    DatePath<Date> plannedStartDate();

    DatePath<Date> plannedEndDate();

    DatePath<Date> actualStartDate();

    StringPath comment();

    StringPath scenarioResultIds();

    NumberPath<? extends Number> projectId();

    /**
     * Every column of the table, as RelationalPathBase gives them.
     */
    Path<?>[] all();
}
