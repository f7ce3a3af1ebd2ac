/*
 * Works out, table by table, which joins a test result query needs. Each requested table is
 * offered in turn to three handlers: tables reached from the test result, from its test case and
 * from its test run. The first handler that recognises the table records joins into the inherited
 * set. The test case and test run handlers also record the join to their parent table, since their
 * lookup tables hang off it. A table none of them knows throws RuntimeException, including during
 * construction.
 */
package com.zaldaria.tm4j.tql.join.flexible;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.sql.RelationalPath;

public class TQLFlexibleJoinBuilderForTestResult extends TQLFlexibleJoinBuilder {

  public TQLFlexibleJoinBuilderForTestResult(RelationalPath... requiredTables) {
    super(requiredTables);
  }

  @Override
  protected void addRequiredJoin(RelationalPath<?> requiredTable) {
    // The || operator stops at the first handler that returns true, so each table is recorded by
    // one handler only.
    boolean requiredJoinFound =
      addTestResultDependantJoin(requiredTable) ||
      addTestCaseDependantJoin(requiredTable) ||
      addTestRunDependantJoin(requiredTable);

    if (!requiredJoinFound) {
      throw new RuntimeException(String.format(
        "The flexible join with the table [%s] has not been implemented.",
        requiredTable
      ));
    }
  }

  private boolean addTestResultDependantJoin(RelationalPath<?> requiredTable) {
    if (requiredTable == TQLTables.ENVIRONMENT) {
      addLeftJoin(TQLTables.ENVIRONMENT, TQLTables.ENVIRONMENT.id().eq(TQLTables.TEST_RESULT.environmentId()));
    } else if (requiredTable == TQLTables.TEST_RESULT_STATUS) {
      // Inner join, so results whose status row is missing are excluded; the environment and
      // iteration joins are left joins.
      addInnerJoin(TQLTables.TEST_RESULT_STATUS, TQLTables.TEST_RESULT_STATUS.id().eq(TQLTables.TEST_RESULT.statusId()));
    } else if (requiredTable == TQLTables.TEST_RESULT_ITERATION){
      addLeftJoin(TQLTables.TEST_RESULT_ITERATION, TQLTables.TEST_RESULT_ITERATION.id().eq(TQLTables.TEST_RESULT.iterationId()));
    } else if (requiredTable == TQLTables.TEST_PLAN) {
      // A test plan is reached through trace links: the plan and the run are joined from
      // TRACE_LINK, and the test result from that run. All three are inner joins, so only results
      // of runs linked to a plan remain.
      addInnerJoin(TQLTables.TEST_PLAN, TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
      addInnerJoin(TQLTables.TEST_RUN, TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id()));
      addInnerJoin(TQLTables.TEST_RESULT, TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()));
    } else if (requiredTable == TQLTables.TEST_RESULT) {
      // not optional - nothing to add
    } else {
      // Not a table this handler knows; the test case handler is tried next.
      return false;
    }
    return true;
  }

  private boolean addTestCaseDependantJoin(RelationalPath<?> requiredTable) {
    if (requiredTable == TQLTables.TEST_CASE_STATUS) {
      addInnerJoin(TQLTables.TEST_CASE_STATUS, TQLTables.TEST_CASE_STATUS.id().eq(TQLTables.TEST_CASE.statusId()));
    } else if (requiredTable == TQLTables.TEST_CASE_PRIORITY) {
      // Status and priority are inner joins, so they drop results that lack them, while the folder
      // join keeps them.
      addInnerJoin(TQLTables.TEST_CASE_PRIORITY, TQLTables.TEST_CASE_PRIORITY.id().eq(TQLTables.TEST_CASE.priorityId()));
    } else if (requiredTable == TQLTables.TEST_CASE_FOLDER) {
      addLeftJoin(TQLTables.TEST_CASE_FOLDER, TQLTables.TEST_CASE_FOLDER.id().eq(TQLTables.TEST_CASE.folderId()));
    } else if (requiredTable != TQLTables.TEST_CASE){
      return false;
    }
    // Also reached for a direct TEST_CASE request, so asking for TEST_CASE_PRIORITY records two
    // joins: the priority join and then this one.
    addInnerJoin(TQLTables.TEST_CASE, TQLTables.TEST_CASE.id().eq(TQLTables.TEST_RESULT.testCaseId())); // not optional
    return true;
  }

  private boolean addTestRunDependantJoin(RelationalPath<?> requiredTable) {
    if (requiredTable == TQLTables.TEST_RUN_STATUS) {
      addLeftJoin(TQLTables.TEST_RUN_STATUS, TQLTables.TEST_RUN_STATUS.id().eq(TQLTables.TEST_RUN.statusId()));
    } else if (requiredTable == TQLTables.ITERATION) {
      addLeftJoin(TQLTables.ITERATION, TQLTables.ITERATION.id().eq(TQLTables.TEST_RUN.iterationId()));
    } else if (requiredTable == TQLTables.TEST_RUN_FOLDER) {
      addLeftJoin(TQLTables.TEST_RUN_FOLDER, TQLTables.TEST_RUN_FOLDER.id().eq(TQLTables.TEST_RUN.folderId()));
    } else if (requiredTable != TQLTables.TEST_RUN) {
      return false;
    }
    // Unlike the test case join this is a left join, so results without a run stay, with null run
    // columns.
    addLeftJoin(TQLTables.TEST_RUN, TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId())); // not optional
    return true;
  }
}
