package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * One test case slot of a test run, in index order.
 */
public interface TQLTestRunItem<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    /**
     * Position of the test case within its run; the items of one run are taken in this order.
     */
    NumberPath<? extends Number> index();

    NumberPath<? extends Number> issueCount();

    NumberPath<? extends Number> testRunId();

    /**
     * testRunId and this foreign key describe the same link to the owning run.
     */
    ForeignKey testRun();
}
