/*
 * Loads test executions by id from the test result table alone, without joins, into
 * TestExecutionProjectionDTO beans.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindFlatTestExecutionById {

  /**
   * Projections.bean fills each DTO through its setters by alias. It sets id and key directly, and
   * builds status and testCase as nested beans holding only an id, taken from statusId and
   * testCaseId. The other fields of those nested DTOs stay unset, because no status or test case
   * table is read. The ids pass through QueryUtils.findUsingPartitionFunction, whose function
   * queries the sublist it is handed, and ids without a row yield nothing.
   */
  static List<TestExecutionProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionIds) {
    return QueryUtils.findUsingPartitionFunction(
        partitionedTestExecutionIds -> databaseAccessor.run(connection ->
            connection.select(Projections.bean(TestExecutionProjectionDTO.class,
                    TQLTables.TEST_RESULT.id()
                            .as("id"),
                    TQLTables.TEST_RESULT.key()
                          .as("key"),
                    Projections.bean(OptionValueProjectionDTO.class,
                                    TQLTables.TEST_RESULT.statusId()
                                            .as("id"))
                            .as("status"),
                    Projections.bean(TestCaseProjectionDTO.class,
                            TQLTables.TEST_RESULT.testCaseId()
                                    .as("id"))
                            .as("testCase")))
                    .from(TQLTables.TEST_RESULT)
                    .where(TQLTables.TEST_RESULT.id()
                            .in(partitionedTestExecutionIds))
                    .fetch()),
        testExecutionIds);
  }
}
