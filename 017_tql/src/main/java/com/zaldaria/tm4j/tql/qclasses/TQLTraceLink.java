package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * Links a test case, run, plan, result or script result to an issue, a web link or a Confluence page.
 */
public interface TQLTraceLink<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    /**
     * The issue id is a string column, while every id that points at a test entity is numeric.
     */
    StringPath issueId();

    NumberPath<? extends Number> testResultId();

    ForeignKey testResult();

    NumberPath<? extends Number> typeId();

    ForeignKey type();

    NumberPath<? extends Number> testScriptResultId();

    ForeignKey testScriptResult();

    /**
     * Each kind of owner has its own id and foreign key pair, matching the owners listed on the
     * type.
     */
    NumberPath<? extends Number> testCaseId();

    ForeignKey testCase();

    NumberPath<? extends Number> testRunId();

    ForeignKey testRun();

    NumberPath<? extends Number> testPlanId();

    ForeignKey testPlan();

    /**
     * url and urlDescription describe a web link target; the two Confluence columns identify a
     * page target.
     */
    StringPath url();

    StringPath urlDescription();

    StringPath confluenceAppId();

    StringPath confluencePageId();
}
