/*
 * Adds joins to a query that already contains TRACE_LINK: from each link to its test result, then
 * to that result's test case, run and their lookup tables. Test result, test case and both
 * statuses are inner joins, so links lacking them drop out. The others are left joins, whose
 * columns may be null.
 */
package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

public class TQLJoinBuilderForIssuesReported implements TQLJoinBuilder {
  @Override
  public SQLQuery build(SQLQuery query) {
    // TEST_RUN is joined before the run status, iteration and folder joins that navigate from it.
    query = (SQLQuery) query
        .innerJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
        .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE)
        .innerJoin(TQLTables.TEST_CASE.status(), TQLTables.TEST_CASE_STATUS)
        .innerJoin(TQLTables.TEST_RESULT.status(), TQLTables.TEST_RESULT_STATUS)
        .leftJoin(TQLTables.TEST_CASE.priority(), TQLTables.TEST_CASE_PRIORITY)
        .leftJoin(TQLTables.TEST_RESULT.environment(), TQLTables.ENVIRONMENT)
        .leftJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
        .leftJoin(TQLTables.TEST_RESULT.iteration(), TQLTables.TEST_RESULT_ITERATION)
        .leftJoin(TQLTables.TEST_RUN.status(), TQLTables.TEST_RUN_STATUS)
        .leftJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
        .leftJoin(TQLTables.TEST_CASE.folder(), TQLTables.TEST_CASE_FOLDER)
        .leftJoin(TQLTables.TEST_RUN.folder(), TQLTables.TEST_RUN_FOLDER);

    return query;
  }
}
