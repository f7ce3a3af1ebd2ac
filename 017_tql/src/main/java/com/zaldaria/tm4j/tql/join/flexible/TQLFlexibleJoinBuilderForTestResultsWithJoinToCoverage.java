/*
 * Test result join builder that always asks for the test result status. After each table it
 * records, it also records inner joins from the test result to its test case, the case's trace
 * links and their link type. As a result, only results whose test case has trace links remain.
 */
package com.zaldaria.tm4j.tql.join.flexible;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.RelationalPath;

public class TQLFlexibleJoinBuilderForTestResultsWithJoinToCoverage extends TQLFlexibleJoinBuilderForTestResult {
  public TQLFlexibleJoinBuilderForTestResultsWithJoinToCoverage() {
    super(TQLTables.TEST_RESULT_STATUS);
  }

  @Override
  protected void addRequiredJoin(RelationalPath<?> requiredTable) {
    // The superclass handles the table first, so an unknown table throws before the coverage joins
    // are recorded.
    super.addRequiredJoin(requiredTable);

    // Required joins for coverage in test results filter
    addInnerJoin(TQLTables.TEST_CASE, TQLTables.TEST_CASE.id().eq(TQLTables.TEST_RESULT.testCaseId())); // required
    addInnerJoin(TQLTables.TRACE_LINK, TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())); // required
    addInnerJoin(TQLTables.TRACE_LINK_TYPE, TQLTables.TRACE_LINK_TYPE.id().eq(TQLTables.TRACE_LINK.typeId())); // required
  }
}
