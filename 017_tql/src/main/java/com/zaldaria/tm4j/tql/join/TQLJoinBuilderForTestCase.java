package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

/**
 * Joins for queries rooted at test cases: status and priority are left joins, so test cases without
 * them are kept.
 */
public class TQLJoinBuilderForTestCase implements TQLJoinBuilder {

  @Override
  public SQLQuery build(SQLQuery query) {
    // Both joins hang off TEST_CASE, which must already be in the from clause.
    query = (SQLQuery) query
        .leftJoin(TQLTables.TEST_CASE.status(), TQLTables.TEST_CASE_STATUS)
        .leftJoin(TQLTables.TEST_CASE.priority(), TQLTables.TEST_CASE_PRIORITY);

    return query;
  }
}
