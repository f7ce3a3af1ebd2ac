/*
 * Builds reusable QueryDSL projections that turn trace link query rows into TraceLinkProjectionDTO
 * objects. Both projections select the same twelve trace link columns, and the second also selects
 * the test result's project id. The shared static map method copies the plain columns and wraps
 * each linked entity (test case, test cycle, test plan, test execution, execution step, link type)
 * in its own small DTO that carries only an id. Both projections are built once when the class
 * loads and are handed to every caller as the same instances.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public final class TraceLinkProjectionDTOMapping {

    private TraceLinkProjectionDTOMapping(){
        // Prevents instantiation as this is a util class
    }

    /**
     * Column list shared by both projections. It is declared above the projection fields on
     * purpose: static fields initialise in source order, so moving a projection above it would
     * pass null columns to the MappingProjection constructor.
     */
    private static final Expression<?>[] traceLinkColumns = {
            TRACE_LINK.id(),
            TRACE_LINK.issueId(),
            TRACE_LINK.confluenceAppId(),
            TRACE_LINK.confluencePageId(),
            TRACE_LINK.url(),
            TRACE_LINK.urlDescription(),
            TRACE_LINK.testCaseId(),
            TRACE_LINK.testRunId(),
            TRACE_LINK.testPlanId(),
            TRACE_LINK.testResultId(),
            TRACE_LINK.testScriptResultId(),
            TRACE_LINK.typeId()
    };

    /**
     * Every nested DTO is created even when its id column is null, so callers get a non-null
     * object with a null id rather than a null reference. This is why the project-id projection
     * can call getTestExecution() without a check.
     */
    private static TraceLinkProjectionDTO map(Tuple row) {
        TraceLinkProjectionDTO traceLinkProjectionDTO = new TraceLinkProjectionDTO();
        // The id columns are cast to Integer, so a column returning any other numeric type would
        // fail here with ClassCastException.
        traceLinkProjectionDTO.setId((Integer) row.get(TRACE_LINK.id()));
        traceLinkProjectionDTO.setIssueId(row.get(TRACE_LINK.issueId()));
        traceLinkProjectionDTO.setConfluenceAppId(row.get(TRACE_LINK.confluenceAppId()));
        traceLinkProjectionDTO.setConfluencePageId(row.get(TRACE_LINK.confluencePageId()));
        traceLinkProjectionDTO.setUrl(row.get(TRACE_LINK.url()));
        traceLinkProjectionDTO.setUrlDescription(row.get(TRACE_LINK.urlDescription()));
        traceLinkProjectionDTO.setTestCase(getTestCaseProjectionDTO(row));
        traceLinkProjectionDTO.setTestCycle(getTestCycleProjectionDTO(row));
        traceLinkProjectionDTO.setTestPlan(getTestPlanProjectionDTO(row));
        traceLinkProjectionDTO.setTestExecution(getTestExecutionProjectionDTO(row));
        traceLinkProjectionDTO.setTestExecutionStep(getTestExecutionStepProjectionDTO(row));
        traceLinkProjectionDTO.setType(getTraceLinkTypeProjectionDTO(row));
        return traceLinkProjectionDTO;
    }

    private static TestCaseProjectionDTO getTestCaseProjectionDTO(Tuple row) {
        TestCaseProjectionDTO testCaseProjectionDTO = new TestCaseProjectionDTO();
        testCaseProjectionDTO.setId((Integer) row.get(TRACE_LINK.testCaseId()));
        return testCaseProjectionDTO;
    }

    private static TestCycleProjectionDTO getTestCycleProjectionDTO(Tuple row) {
        TestCycleProjectionDTO testCycleProjectionDTO = new TestCycleProjectionDTO();
        // The test cycle id comes from the testRunId column.
        testCycleProjectionDTO.setId((Integer) row.get(TRACE_LINK.testRunId()));
        return testCycleProjectionDTO;
    }

    private static TestPlanProjectionDTO getTestPlanProjectionDTO(Tuple row) {
        TestPlanProjectionDTO testPlanProjectionDTO = new TestPlanProjectionDTO();
        testPlanProjectionDTO.setId((Integer) row.get(TRACE_LINK.testPlanId()));
        return testPlanProjectionDTO;
    }

    private static TestExecutionProjectionDTO getTestExecutionProjectionDTO(Tuple row) {
        TestExecutionProjectionDTO testExecutionProjectionDTO = new TestExecutionProjectionDTO();
        // The test execution id comes from the testResultId column.
        testExecutionProjectionDTO.setId((Integer) row.get(TRACE_LINK.testResultId()));
        return testExecutionProjectionDTO;
    }

    private static TestExecutionStepProjectionDTO getTestExecutionStepProjectionDTO(Tuple row) {
        TestExecutionStepProjectionDTO testExecutionStepProjectionDTO = new TestExecutionStepProjectionDTO();
        // The execution step id comes from the testScriptResultId column.
        testExecutionStepProjectionDTO.setId((Integer) row.get(TRACE_LINK.testScriptResultId()));
        return testExecutionStepProjectionDTO;
    }

    private static TraceLinkTypeProjectionDTO getTraceLinkTypeProjectionDTO(Tuple row) {
        TraceLinkTypeProjectionDTO traceLinkTypeProjectionDTO = new TraceLinkTypeProjectionDTO();
        traceLinkTypeProjectionDTO.setId((Integer) row.get(TRACE_LINK.typeId()));
        return traceLinkTypeProjectionDTO;
    }

    /**
     * Anonymous subclass whose map override only delegates to the static map, so rows carry
     * exactly the columns in traceLinkColumns.
     */
    private static final MappingProjection<TraceLinkProjectionDTO> traceLinkProjection = new MappingProjection<TraceLinkProjectionDTO>(TraceLinkProjectionDTO.class, traceLinkColumns) {
        @Override
        protected TraceLinkProjectionDTO map(Tuple row) {
            return TraceLinkProjectionDTOMapping.map(row);
        }
    };

    public static MappingProjection<TraceLinkProjectionDTO> getProjection() {
        return traceLinkProjection;
    }

    /**
     * The select list is traceLinkColumns followed by TEST_RESULT.projectId, so any query using
     * this projection must make the test result table available, for example through a join.
     */
    private static final MappingProjection<TraceLinkProjectionDTO> traceLinkProjectionWithTestExecutionProjectId = new MappingProjection<TraceLinkProjectionDTO>(TraceLinkProjectionDTO.class,
            traceLinkColumns, new Expression<?>[]{TEST_RESULT.projectId()}) {
        @Override
        protected TraceLinkProjectionDTO map(Tuple row) {
            TraceLinkProjectionDTO dto = TraceLinkProjectionDTOMapping.map(row);
            // Sets the project id on the test execution DTO that map always creates. The cast to
            // Long requires the column to yield a Long or null.
            dto.getTestExecution().setProjectId((Long) row.get(TEST_RESULT.projectId()));
            return dto;
        }
    };

    public static MappingProjection<TraceLinkProjectionDTO> getProjectionWithTestExecutionProjectId() {
        return traceLinkProjectionWithTestExecutionProjectId;
    }
}
