/*
 * Loads every test execution that belongs to any of the given test cycle items, using the same
 * projection and join as GetTestExecutionByIds.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testexecution.repository.shared.TestExecutionWithTestCaseAndTestCycleProjection;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class GetTestExecutionByTestCycleItemIds {

  /**
   * This matches on the testRunItemId column, so one item id can return several executions and an
   * item with none returns nothing. The inner join drops results whose test case row is absent.
   */
  protected static List<TestExecutionProjectionDTO> run(DatabaseAccessor databaseAccessor,
                                                        List<Integer> testCycleItemIds) {
    return QueryUtils.findUsingPartitionFunction(
        partitionedTestCycleItemIds -> databaseAccessor.run(connection ->
            connection.select(TestExecutionWithTestCaseAndTestCycleProjection.get())
                    .from(TQLTables.TEST_RESULT)
                    .join(TQLTables.TEST_CASE).on(TQLTables.TEST_RESULT.testCaseId().eq(TQLTables.TEST_CASE.id()))
                    .where(TQLTables.TEST_RESULT.testRunItemId().in(partitionedTestCycleItemIds))
                    .fetch()),
        testCycleItemIds);
  }
}
