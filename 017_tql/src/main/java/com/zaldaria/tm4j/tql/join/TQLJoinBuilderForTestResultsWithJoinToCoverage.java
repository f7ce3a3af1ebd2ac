package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.querydsl.sql.SQLQuery;

/**
 * Test result joins restricted to results whose test case has coverage trace links; one row per
 * result and coverage link.
 */
public class TQLJoinBuilderForTestResultsWithJoinToCoverage extends TQLJoinBuilderForTestResult {

  @Override
  public SQLQuery build(SQLQuery query) {
    query = super.build(query);
    // The coverage test sits in the join, so test cases with only other link types drop out.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
        .innerJoin(TQLTables.TRACE_LINK_TYPE).on(TQLTables.TRACE_LINK_TYPE.id().eq(TQLTables.TRACE_LINK.typeId())
            .and(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TQLTraceLinkType.SystemKey.COVERAGE.toString())));
    return query;
  }
}
