package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Test result joins plus the trace links that report an issue against each result; results
 * without a reported issue drop out.
 */
public class TQLJoinBuilderForTestResultWithJoinToIssuesReported extends TQLJoinBuilderForTestResult {

  @Override
  public SQLQuery build(SQLQuery query) {
    query = super.build(query);
    // A result repeats once per reported issue; links without an issue id do not count.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testResultId().eq(TQLTables.TEST_RESULT.id())
            .and(TQLTables.TRACE_LINK.issueId().isNotNull()));
    return query;
  }
}
