package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Adds every trace link of the test case to the test case joins; a left join, so test cases
 * without links are kept with null link columns.
 */
public class TQLJoinBuilderForTestCaseWithTraceLinks extends TQLJoinBuilderForTestCase {

  @Override
  public SQLQuery build(SQLQuery query) {
    query = super.build(query);
    // A test case appears once per trace link.
    query = (SQLQuery) query
        .leftJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()));
    return query;
  }
}
