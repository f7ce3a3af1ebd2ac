/*
 * Declares the threshold-config table columns as a QueryDSL RelationalPath: three numeric settings
 * named for test-case export, test-execution export and the detailed execution report, plus audit
 * columns for who created and updated a row and when.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLThresholdConfig<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> testCaseExport();

    NumberPath<? extends Number> testExecutionExport();

    NumberPath<? extends Number> testExecutionDetailedReport();

    StringPath createdBy();

    DatePath<Date> createdOn();

    StringPath updatedBy();

    DatePath<Date> updatedOn();
}
