package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Adds the status of the last test result to the test case joins, left joined so test cases
 * that never ran are kept.
 */
public class TQLJoinBuilderForTestCaseWithLastTestResult extends TQLJoinBuilderForTestCase {

  @Override
  public SQLQuery build(SQLQuery query) {
    // Base joins first; the extra join also hangs off TEST_CASE.
    query = super.build(query);
    query = (SQLQuery) query
        .leftJoin(TQLTables.TEST_CASE.lastTestResultStatus(), TQLTables.LAST_TEST_RESULT_STATUS);
    return query;
  }
}
