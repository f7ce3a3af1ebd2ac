package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at the trace links that report issues against test results: the
 * result and its joins, then the test plans that the test run of the result is linked to.
 */
public class TQLJoinBuilderForTestResultIssuesByTestPlan implements TQLJoinBuilder {

  @Override
  public SQLQuery build(SQLQuery query) {
    // This join needs TRACE_LINK already in the from clause.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()));
    query = new TQLJoinBuilderForTestResult().build(query);
    // Inner joins: results without a run, or whose run is linked to no plan, drop out; a run in
    // several plans gives one row per plan.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TRACE_LINK_TEST_RUN_TEST_PLAN).on(TQLTables.TRACE_LINK_TEST_RUN_TEST_PLAN.testRunId().eq(TQLTables.TEST_RUN.id())
            .and(TQLTables.TRACE_LINK_TEST_RUN_TEST_PLAN.testPlanId().isNotNull()))
        .innerJoin(TQLTables.TEST_PLAN).on(TQLTables.TEST_PLAN.id().eq(TQLTables.TRACE_LINK_TEST_RUN_TEST_PLAN.testPlanId()));
    return query;
  }
}
