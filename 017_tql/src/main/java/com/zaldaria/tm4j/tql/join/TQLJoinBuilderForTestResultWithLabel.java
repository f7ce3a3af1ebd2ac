package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Test result joins plus the labels of the test case of each result; one row per result and
 * label, and results whose test case has no label drop out.
 */
public class TQLJoinBuilderForTestResultWithLabel extends TQLJoinBuilderForTestResult {

  @Override
  public SQLQuery build(SQLQuery query) {
    query = super.build(query);
    // TEST_CASE comes from the base joins, so this must run after super.build.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_CASE_LABEL).on(TQLTables.TEST_CASE_LABEL.testCaseId().eq(TQLTables.TEST_CASE.id()))
        .innerJoin(TQLTables.LABEL).on(TQLTables.LABEL.id().eq(TQLTables.TEST_CASE_LABEL.labelId()));
    return query;
  }
}
