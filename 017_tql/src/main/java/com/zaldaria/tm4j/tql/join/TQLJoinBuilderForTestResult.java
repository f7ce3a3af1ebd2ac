package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at test results. The test case and the result status are inner joins;
 * the run, the test case status and priority and the other tables are left joins and keep rows
 * with null columns.
 */
public class TQLJoinBuilderForTestResult implements TQLJoinBuilder {

  /**
   * TEST_RESULT must be in the from clause. Results without a test case or status drop out;
   * results without a run keep null run columns, and the run's status, iteration and folder joins
   * then match nothing.
   */
  @Override
  public SQLQuery build(SQLQuery query) {
    // The test case and test run joins come first, as the joins after them use their columns.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE)
        .leftJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
        .leftJoin(TQLTables.TEST_CASE.status(), TQLTables.TEST_CASE_STATUS)
        .leftJoin(TQLTables.TEST_CASE.priority(), TQLTables.TEST_CASE_PRIORITY)
        .innerJoin(TQLTables.TEST_RESULT.status(), TQLTables.TEST_RESULT_STATUS)
        .leftJoin(TQLTables.TEST_RESULT.environment(), TQLTables.ENVIRONMENT)
        .leftJoin(TQLTables.TEST_RESULT.iteration(), TQLTables.TEST_RESULT_ITERATION)
        .leftJoin(TQLTables.TEST_RUN.status(), TQLTables.TEST_RUN_STATUS)
        .leftJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
        .leftJoin(TQLTables.TEST_CASE.folder(), TQLTables.TEST_CASE_FOLDER)
        .leftJoin(TQLTables.TEST_RUN.folder(), TQLTables.TEST_RUN_FOLDER);

    return query;
  }
}
