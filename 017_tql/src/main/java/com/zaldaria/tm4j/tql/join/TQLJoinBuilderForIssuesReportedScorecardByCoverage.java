package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at the trace links that report issues against test results: the
 * result and its joins, then the links of the test case of the result (TRACE_LINK_TEST_CASE),
 * left joined so test cases without links are kept.
 */
public class TQLJoinBuilderForIssuesReportedScorecardByCoverage implements TQLJoinBuilder {

  @Override
  public SQLQuery build(SQLQuery query) {
    // Joins on TRACE_LINK.testResultId, so the query must be rooted at TRACE_LINK.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()));
    query = new TQLJoinBuilderForTestResult().build(query);
    // Must follow the test result joins, which bring in TEST_CASE.
    query = (SQLQuery) query
        .leftJoin(TQLTables.TRACE_LINK_TEST_CASE).on(TQLTables.TRACE_LINK_TEST_CASE.testCaseId().eq(TQLTables.TEST_CASE.id()));
    return query;
  }
}
