/*
 * Turns each row of a query over the test run table into a TestCycleProjectionDTO through one
 * shared QueryDSL MappingProjection. The constructor arguments fix which columns the query
 * selects. QueryDSL then calls map once per result row, and map copies those values into a fresh
 * DTO. Each value is read back by expression equality, so a column must appear in the constructor
 * list before map can read it.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import java.util.Date;
import java.time.LocalDate;

public final class TestCycleProjectionDTOMapping {

    /**
     * This constructor is private, so the class is only a holder for the static projection.
     */
    private TestCycleProjectionDTOMapping() {
    }

    /**
     * Passing this projection to a select makes the query fetch exactly these test run columns.
     * Adding a DTO field means adding its path here and a matching read in map.
     */
    public static MappingProjection<TestCycleProjectionDTO> mapping = new MappingProjection<TestCycleProjectionDTO>(TestCycleProjectionDTO.class,
            TQLTables.TEST_RUN.id(),
            TQLTables.TEST_RUN.key(),
            TQLTables.TEST_RUN.createdBy(),
            TQLTables.TEST_RUN.createdOn(),
            TQLTables.TEST_RUN.description(),
            TQLTables.TEST_RUN.plannedEndDate(),
            TQLTables.TEST_RUN.environmentIds(),
            TQLTables.TEST_RUN.estimatedTime(),
            TQLTables.TEST_RUN.executionTime(),
            TQLTables.TEST_RUN.folderId(),
            TQLTables.TEST_RUN.issueCount(),
            TQLTables.TEST_RUN.iterationId(),
            TQLTables.TEST_RUN.name(),
            TQLTables.TEST_RUN.owner(),
            TQLTables.TEST_RUN.projectId(),
            TQLTables.TEST_RUN.versionId(),
            TQLTables.TEST_RUN.plannedStartDate(),
            TQLTables.TEST_RUN.statusId(),
            TQLTables.TEST_RUN.testCaseCount(),
            TQLTables.TEST_RUN.updatedBy(),
            TQLTables.TEST_RUN.updatedOn(),
            TQLTables.TEST_RUN.userKeys()) {
        @Override
        protected TestCycleProjectionDTO map(Tuple row) {
            TestCycleProjectionDTO dto = new TestCycleProjectionDTO();

            // The cast assumes the id path yields an Integer. Any other Number subtype throws
            // ClassCastException, while a null value passes through as null.
            dto.setId((Integer) row.get(TQLTables.TEST_RUN.id()));
            dto.setKey(row.get(TQLTables.TEST_RUN.key()));
            dto.setCreatedBy(row.get(TQLTables.TEST_RUN.createdBy()));
            dto.setDescription(row.get(TQLTables.TEST_RUN.description()));
            // The planned dates go to setters named without "planned": plannedEndDate feeds
            // setEndDate here, and plannedStartDate feeds setStartDate below.
            dto.setEndDate((Date) row.get(TQLTables.TEST_RUN.plannedEndDate()));
            dto.setEnvironmentIds(row.get(TQLTables.TEST_RUN.environmentIds()));
            dto.setEstimatedTime((Integer) row.get(TQLTables.TEST_RUN.estimatedTime()));
            dto.setExecutionTime((Integer) row.get(TQLTables.TEST_RUN.executionTime()));
            dto.setFolderId((Integer) row.get(TQLTables.TEST_RUN.folderId()));
            dto.setIssueCount((Integer) row.get(TQLTables.TEST_RUN.issueCount()));
            dto.setIterationId((Integer) row.get(TQLTables.TEST_RUN.iterationId()));
            dto.setName(row.get(TQLTables.TEST_RUN.name()));
            dto.setOwner(row.get(TQLTables.TEST_RUN.owner()));
            // projectId is read as a Long, unlike the Integer ids around it.
            dto.setProjectId((Long) row.get(TQLTables.TEST_RUN.projectId()));
            // versionId is stored as the project version id, and statusId below is stored as the
            // test cycle status id.
            dto.setProjectVersionId(row.get(TQLTables.TEST_RUN.versionId()));
            dto.setStartDate((Date) row.get(TQLTables.TEST_RUN.plannedStartDate()));
            dto.setTestCycleStatusId((Integer) row.get(TQLTables.TEST_RUN.statusId()));
            dto.setTestCaseCount((Integer) row.get(TQLTables.TEST_RUN.testCaseCount()));
            dto.setUpdatedBy(row.get(TQLTables.TEST_RUN.updatedBy()));
            // updatedOn is cast to LocalDate, while the planned dates above are cast to
            // java.util.Date.
            dto.setUpdatedOn((LocalDate) row.get(TQLTables.TEST_RUN.updatedOn()));
            dto.setUserKeys(row.get(TQLTables.TEST_RUN.userKeys()));

            return dto;
        }
    };

}
