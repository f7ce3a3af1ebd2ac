/*
 * Inserts one test execution row into the test result table from a NewTestExecutionDTO and returns
 * the id the database generates for it. The insert runs as a single statement inside the
 * DatabaseAccessor callback.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class CreateTestExecution {

  /**
   * Columns and values are matched by position, so a column added or moved in one list must change
   * the same way in the other, or values land in the wrong columns. Some DTO names differ from
   * column names: testCycleId goes to testRunId, testCycleItemId to testRunItemId and executedBy
   * to userKey. Null DTO fields are passed to the insert as they are.
   */
  public static Integer run(DatabaseAccessor databaseAccessor, NewTestExecutionDTO newTestExecutionDTO) {
    // executeWithKey returns the generated value of the id column, and the cast turns it into the
    // Integer the caller receives.
    return databaseAccessor.run(connection -> (Integer) connection.insert(TQLTables.TEST_RESULT)
            .columns(TQLTables.TEST_RESULT.key(),
                    TQLTables.TEST_RESULT.testRunId(),
                    TQLTables.TEST_RESULT.testRunItemId(),
                    TQLTables.TEST_RESULT.testCaseId(),
                    TQLTables.TEST_RESULT.statusId(),
                    TQLTables.TEST_RESULT.lastTestResult(),
                    TQLTables.TEST_RESULT.automated(),
                    TQLTables.TEST_RESULT.assignedTo(),
                    TQLTables.TEST_RESULT.createdBy(),
                    TQLTables.TEST_RESULT.updatedBy(),
                    TQLTables.TEST_RESULT.createdOn(),
                    TQLTables.TEST_RESULT.updatedOn(),
                    TQLTables.TEST_RESULT.environmentId(),
                    TQLTables.TEST_RESULT.executionDate(),
                    TQLTables.TEST_RESULT.userKey(),
                    TQLTables.TEST_RESULT.plannedStartDate(),
                    TQLTables.TEST_RESULT.plannedEndDate(),
                    TQLTables.TEST_RESULT.iterationId(),
                    TQLTables.TEST_RESULT.jiraVersionId(),
                    TQLTables.TEST_RESULT.estimatedTime(),
                    TQLTables.TEST_RESULT.projectId())
            .values(newTestExecutionDTO.getKey(), newTestExecutionDTO.getTestCycleId(), newTestExecutionDTO.getTestCycleItemId(), newTestExecutionDTO.getTestCaseId(), newTestExecutionDTO.getTestExecutionStatusId(), newTestExecutionDTO.getLastTestResult(), newTestExecutionDTO.getAutomated(), newTestExecutionDTO.getAssignedTo(), newTestExecutionDTO.getCreatedBy(), newTestExecutionDTO.getUpdatedBy(), newTestExecutionDTO.getCreatedOn(), newTestExecutionDTO.getUpdatedOn(), newTestExecutionDTO.getEnvironmentId(), newTestExecutionDTO.getExecutionDate(), newTestExecutionDTO.getExecutedBy(), newTestExecutionDTO.getPlannedStartDate(), newTestExecutionDTO.getPlannedEndDate(), newTestExecutionDTO.getIterationId(), newTestExecutionDTO.getJiraVersionId(), newTestExecutionDTO.getEstimatedTime(), newTestExecutionDTO.getProjectId())
            .executeWithKey(TQLTables.TEST_RESULT.id()));
  }
}
