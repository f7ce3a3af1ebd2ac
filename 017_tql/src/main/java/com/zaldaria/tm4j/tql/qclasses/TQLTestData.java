package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.RelationalPath;

/**
 * Test data parameters of a test case.
 */
public interface TQLTestData<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    /**
     * Ties each test data row to its owning test case by that case's id.
     */
    NumberPath<? extends Number> testCaseId();
}
