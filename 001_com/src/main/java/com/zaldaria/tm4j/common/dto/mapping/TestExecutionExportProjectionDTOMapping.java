/*
 * Copies each test result row into a new TestExecutionExportProjectionDTO through one shared
 * QueryDSL MappingProjection. The constructor fixes the eighteen test result columns that the
 * query selects. map reads each one back with the same expression it was selected by, so a column
 * left out of the constructor list cannot be read.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionExportProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import java.util.Date;

public final class TestExecutionExportProjectionDTOMapping {

    public static final MappingProjection<TestExecutionExportProjectionDTO> mapping = new MappingProjection<TestExecutionExportProjectionDTO>(TestExecutionExportProjectionDTO.class,
            TQLTables.TEST_RESULT.id(),
            TQLTables.TEST_RESULT.key(),
            TQLTables.TEST_RESULT.testCaseId(),
            TQLTables.TEST_RESULT.testRunId(),
            TQLTables.TEST_RESULT.testRunItemId(),
            TQLTables.TEST_RESULT.statusId(),
            TQLTables.TEST_RESULT.environmentId(),
            TQLTables.TEST_RESULT.iterationId(),
            TQLTables.TEST_RESULT.jiraVersionId(),
            TQLTables.TEST_RESULT.assignedTo(),
            TQLTables.TEST_RESULT.userKey(),
            TQLTables.TEST_RESULT.estimatedTime(),
            TQLTables.TEST_RESULT.executionTime(),
            TQLTables.TEST_RESULT.executionDate(),
            TQLTables.TEST_RESULT.comment(),
            TQLTables.TEST_RESULT.automated(),
            TQLTables.TEST_RESULT.lastTestResult(),
            TQLTables.TEST_RESULT.projectId())
    {
        @Override
        protected TestExecutionExportProjectionDTO map(Tuple row) {
            TestExecutionExportProjectionDTO dto = new TestExecutionExportProjectionDTO();

            dto.setId((Integer) row.get(TQLTables.TEST_RESULT.id()));
            dto.setKey(row.get(TQLTables.TEST_RESULT.key()));
            dto.setTestCaseId((Integer) row.get(TQLTables.TEST_RESULT.testCaseId()));
            // Test run columns are exposed under cycle names: testRunId becomes the test cycle id,
            // and testRunItemId becomes the test cycle item id.
            dto.setTestCycleId((Integer) row.get(TQLTables.TEST_RESULT.testRunId()));
            dto.setTestCycleItemId((Integer) row.get(TQLTables.TEST_RESULT.testRunItemId()));
            dto.setStatusId((Integer) row.get(TQLTables.TEST_RESULT.statusId()));
            dto.setEnvironmentId((Integer) row.get(TQLTables.TEST_RESULT.environmentId()));
            dto.setIterationId((Integer) row.get(TQLTables.TEST_RESULT.iterationId()));
            // jiraVersionId, both time values and projectId are read as Long, while the other ids
            // are cast to Integer. A path that yields a different Number type throws
            // ClassCastException.
            dto.setJiraVersionId((Long) row.get(TQLTables.TEST_RESULT.jiraVersionId()));
            dto.setAssignedTo(row.get(TQLTables.TEST_RESULT.assignedTo()));
            dto.setUserKey(row.get(TQLTables.TEST_RESULT.userKey()));
            dto.setEstimatedTime((Long) row.get(TQLTables.TEST_RESULT.estimatedTime()));
            dto.setExecutionTime((Long) row.get(TQLTables.TEST_RESULT.executionTime()));
            // executionDate is cast to java.util.Date, not to a java.time type.
            dto.setExecutionDate((Date) row.get(TQLTables.TEST_RESULT.executionDate()));
            dto.setComment(row.get(TQLTables.TEST_RESULT.comment()));
            // automated and lastTestResult are passed through uncast, so their types come straight
            // from their paths.
            dto.setAutomated(row.get(TQLTables.TEST_RESULT.automated()));
            dto.setLastTestResult(row.get(TQLTables.TEST_RESULT.lastTestResult()));
            dto.setProjectId((Long) row.get(TQLTables.TEST_RESULT.projectId()));

            return dto;
        }
    };
}
