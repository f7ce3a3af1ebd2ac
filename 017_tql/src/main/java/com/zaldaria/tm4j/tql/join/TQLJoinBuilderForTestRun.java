package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at test runs: status, iteration and folder are left joins, so runs
 * without them are kept.
 */
public class TQLJoinBuilderForTestRun implements TQLJoinBuilder {

  @Override
  public SQLQuery build(SQLQuery query) {
    // The query must be rooted at TEST_RUN; these are the run joins the test result builder also
    // adds.
    query = (SQLQuery) query
        .leftJoin(TQLTables.TEST_RUN.status(), TQLTables.TEST_RUN_STATUS)
        .leftJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
        .leftJoin(TQLTables.TEST_RUN.folder(), TQLTables.TEST_RUN_FOLDER);
    return query;
  }
}
