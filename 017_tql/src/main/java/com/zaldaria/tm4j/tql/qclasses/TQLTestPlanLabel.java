/*
 * QueryDSL path for the table that links test plans to labels, with a numeric id column and a
 * ForeignKey for each side.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * Links a test plan to a label.
 */
public interface TQLTestPlanLabel<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> testPlanId();

    ForeignKey testPlan();

    NumberPath<? extends Number> labelId();

    ForeignKey label();
}
