/*
 * QueryDSL path for the table that links test cases to labels: each side has a numeric id column
 * and a ForeignKey for joins.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * Links a test case to a label.
 */
public interface TQLTestCaseLabel<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> testCaseId();

    ForeignKey testCase();

    NumberPath<? extends Number> labelId();

    ForeignKey label();
}
