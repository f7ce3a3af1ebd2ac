/*
 * Loads test executions by their ids, shaped by the shared projection that also reads test case
 * columns.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testexecution.repository.shared.TestExecutionWithTestCaseAndTestCycleProjection;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class GetTestExecutionByIds {

  /**
   * The inner join on testCaseId drops any test result whose test case row is absent, so the
   * output can be shorter than the input. The ids go through
   * QueryUtils.findUsingPartitionFunction, whose function queries the sublist it is handed.
   */
  protected static List<TestExecutionProjectionDTO> run(DatabaseAccessor databaseAccessor,
                                                        List<Integer> testExecutionIds) {
    return QueryUtils.findUsingPartitionFunction(
        partitionedTestExecutionIds -> databaseAccessor.run(connection ->
            connection.select(TestExecutionWithTestCaseAndTestCycleProjection.get())
            .from(TQLTables.TEST_RESULT)
            .join(TQLTables.TEST_CASE).on(TQLTables.TEST_RESULT.testCaseId().eq(TQLTables.TEST_CASE.id()))
            .where(TQLTables.TEST_RESULT.id().in(partitionedTestExecutionIds))
            .fetch()),
        testExecutionIds);
  }
}
