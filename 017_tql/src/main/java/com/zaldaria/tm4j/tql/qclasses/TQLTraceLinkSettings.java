/*
 * Exposes one project's trace link settings row as QueryDSL paths: a numeric id and project id,
 * boolean switches, and one string link type id.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

/**
 * Per-project switches for adding trace links automatically.
 */
public interface TQLTraceLinkSettings<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> projectId();

    BooleanPath issueTestRunAddTestCases();

    BooleanPath issueTestRunAddTestPlans();

    BooleanPath issueTestPlanAddTestRuns();

    BooleanPath resultAddIssueLink();

    /**
     * A string column, unlike the numeric id columns, and named to go with the resultAddIssueLink
     * switch.
     */
    StringPath resultAddIssueLinkTypeId();

    BooleanPath resultAddTestCaseToIssue();

    BooleanPath resultAddTestRunToIssue();

    BooleanPath resultAddTestPlanToIssue();
}
