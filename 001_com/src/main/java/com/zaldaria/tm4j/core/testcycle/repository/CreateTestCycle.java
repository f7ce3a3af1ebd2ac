/*
 * Inserts one test cycle row into the test run table from a projection DTO and returns the ID the
 * database generates for it. The column list and the value list match by position, so adding,
 * removing or reordering a column means changing both lists at the same index.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class CreateTestCycle {

    /**
     * Several getters feed columns with other names: getEndDate and getStartDate go to the planned
     * end and start dates, getProjectVersionId to versionId, getTestCycleStatusId to
     * testResultStatusIds, getTestPlaId to testPlanId, and the status object's ID to statusId. The
     * DTO's status must be non-null, because getStatus().getId() is evaluated before the insert
     * runs. The insert runs through databaseAccessor.run, not runInTransaction.
     */
    static Integer run(DatabaseAccessor databaseAccessor, TestCycleProjectionDTO dto){
        // executeWithKey returns the generated id column value, which is cast to Integer for the
        // caller.
        return databaseAccessor.run(connection -> (Integer) connection
                .insert(TQLTables.TEST_RUN)
                .columns(
                        TQLTables.TEST_RUN.createdBy(),
                        TQLTables.TEST_RUN.createdOn(),
                        TQLTables.TEST_RUN.description(),
                        TQLTables.TEST_RUN.plannedEndDate(),
                        TQLTables.TEST_RUN.environmentIds(),
                        TQLTables.TEST_RUN.estimatedTime(),
                        TQLTables.TEST_RUN.executionTime(),
                        TQLTables.TEST_RUN.folderId(),
                        TQLTables.TEST_RUN.issueCount(),
                        TQLTables.TEST_RUN.issueId(),
                        TQLTables.TEST_RUN.iterationId(),
                        TQLTables.TEST_RUN.key(),
                        TQLTables.TEST_RUN.name(),
                        TQLTables.TEST_RUN.owner(),
                        TQLTables.TEST_RUN.projectId(),
                        TQLTables.TEST_RUN.versionId(),
                        TQLTables.TEST_RUN.plannedStartDate(),
                        TQLTables.TEST_RUN.testResultStatusIds(),
                        TQLTables.TEST_RUN.testCaseCount(),
                        TQLTables.TEST_RUN.statusId(),
                        TQLTables.TEST_RUN.testPlanId(),
                        TQLTables.TEST_RUN.userKeys()
                )
                .values(
                        dto.getCreatedBy(),
                        dto.getCreatedOn(),
                        dto.getDescription(),
                        dto.getEndDate(),
                        dto.getEnvironmentIds(),
                        dto.getEstimatedTime(),
                        dto.getExecutionTime(),
                        dto.getFolderId(),
                        dto.getIssueCount(),
                        dto.getIssueId(),
                        dto.getIterationId(),
                        dto.getKey(),
                        dto.getName(),
                        dto.getOwner(),
                        dto.getProjectId(),
                        dto.getProjectVersionId(),
                        dto.getStartDate(),
                        dto.getTestCycleStatusId(),
                        dto.getTestCaseCount(),
                        dto.getStatus().getId(),
                        dto.getTestPlaId(),
                        dto.getUserKeys()
                )
                .executeWithKey(TQLTables.TEST_RUN.id())
        );
    }
}
