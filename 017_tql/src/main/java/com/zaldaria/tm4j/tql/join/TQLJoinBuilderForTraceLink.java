/*
 * Builds the joins for a query over trace links. It left-joins the linked test case, run and plan
 * and their lookup tables, so a link that points to only one of them keeps its row. The link type
 * is an inner join. A caller may pass a consumer that adds further joins afterwards.
 */
package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.SQLQuery;

import java.util.function.Consumer;

public class TQLJoinBuilderForTraceLink implements TQLJoinBuilder {
  /**
   * May be null, meaning no extra joins.
   */
  private final Consumer<SQLQuery> addExtraJoin;

  public TQLJoinBuilderForTraceLink(Consumer<SQLQuery> addExtraJoin) {
    this.addExtraJoin = addExtraJoin;
  }


  @Override
  public SQLQuery build(SQLQuery query) {
    query = (SQLQuery) query
        .leftJoin(TQLTables.TRACE_LINK.testCase(), TQLTables.TEST_CASE)
        .leftJoin(TQLTables.TRACE_LINK.testRun(), TQLTables.TEST_RUN)
        .leftJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
        .leftJoin(TQLTables.TEST_CASE.status(), TQLTables.TEST_CASE_STATUS)
        .leftJoin(TQLTables.TEST_CASE.priority(), TQLTables.TEST_CASE_PRIORITY)
        .leftJoin(TQLTables.TEST_CASE.lastTestResultStatus(), TQLTables.LAST_TEST_RESULT_STATUS)
        .leftJoin(TQLTables.TEST_RUN.status(), TQLTables.TEST_RUN_STATUS)
        .leftJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
        .leftJoin(TQLTables.TEST_CASE.folder(), TQLTables.TEST_CASE_FOLDER)
        .leftJoin(TQLTables.TEST_RUN.folder(), TQLTables.TEST_RUN_FOLDER)
        .innerJoin(TQLTables.TRACE_LINK_TYPE).on(TQLTables.TRACE_LINK.typeId().eq(TQLTables.TRACE_LINK_TYPE.id()));

    // The consumer gets the same query object after the standard joins, so its joins can refer to
    // any of those tables.
    if (addExtraJoin != null) {
      addExtraJoin.accept(query);
    }

    return query;
  }
}
