/*
 * Joins trace links to their test plan, test run, plan status and the run's test results, then
 * passes the query to the test result join builder.
 */
package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

@Deprecated
public class TQLJoinBuilderForTestResultsGroupedByTestPlan implements TQLJoinBuilder {
  @Override
  public SQLQuery build(SQLQuery query) {
    // TEST_RUN is joined before TEST_RESULT because the result's ON clause refers to TEST_RUN.id.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
        .innerJoin(TQLTables.TRACE_LINK.testRun(), TQLTables.TEST_RUN)
        .leftJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS)
        .innerJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.testRunId().eq(TQLTables.TEST_RUN.id()));
    TQLJoinBuilderForTestResult defaultJoinBuilder = new TQLJoinBuilderForTestResult();
    return defaultJoinBuilder.build(query);
  }
}
