package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at TRACE_LINK_ISSUE_REPORTED, the links that report issues against
 * test results: the result and its joins, then the trace links of the test case of the result
 * with their type, so callers can keep the coverage links.
 */
public class TQLJoinBuilderForIssuesReportedByCoverage implements TQLJoinBuilder {

  @Override
  public SQLQuery build(SQLQuery query) {
    // This join refers to TRACE_LINK_ISSUE_REPORTED, so that table must already be in the from
    // clause.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK_ISSUE_REPORTED.testResultId()));
    query = new TQLJoinBuilderForTestResult().build(query);
    // TRACE_LINK joins on TEST_CASE, so it must follow the test result joins; the result repeats
    // once per link.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
        .innerJoin(TQLTables.TRACE_LINK_TYPE).on(TQLTables.TRACE_LINK_TYPE.id().eq(TQLTables.TRACE_LINK.typeId()));
    return query;
  }
}
