/*
 * Maps test script result rows, together with a column from the test result table, into
 * TestExecutionStepProjectionDTO objects. A private MappingProjection subclass takes the project
 * id path as a constructor argument and selects it after fourteen step columns. It keeps that path
 * in a field so map reads back the same expression it selected. The one public instance binds the
 * path to the test result project id, so any query that uses it must have both tables available.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import com.querydsl.core.types.dsl.NumberPath;
import java.util.Date;

public class TestExecutionStepProjectionDTOMapping {

    /**
     * This shared projection takes its project id from the test result row rather than from the
     * step itself.
     */
    public static final MappingProjection<TestExecutionStepProjectionDTO> mappingWithTestExecutionProjectId = new TestExecutionStepProjectionDTOMappingProjection(TQLTables.TEST_RESULT.projectId());

    /**
     * A named subclass, unlike the anonymous ones elsewhere, lets the project id path be supplied
     * per instance while the step columns stay fixed.
     */
    private static class TestExecutionStepProjectionDTOMappingProjection extends MappingProjection<TestExecutionStepProjectionDTO> {

        /**
         * This field is kept because map must look the value up with the exact expression passed
         * to super; any other path would not match a selected column.
         */
        private final NumberPath<? extends Number> projectIdPath;

        public TestExecutionStepProjectionDTOMappingProjection(NumberPath<? extends Number> projectIdPath) {
            // projectIdPath goes last in the select list. map reads by expression, not by
            // position, so this order does not affect the lookups.
            super(TestExecutionStepProjectionDTO.class,
                    /** Test script result. */
                    TQLTables.TEST_SCRIPT_RESULT.id(),
                    TQLTables.TEST_SCRIPT_RESULT.index(),
                    TQLTables.TEST_SCRIPT_RESULT.expectedResult(),
                    TQLTables.TEST_SCRIPT_RESULT.executionDate(),
                    TQLTables.TEST_SCRIPT_RESULT.description(),
                    TQLTables.TEST_SCRIPT_RESULT.actualResult(),
                    TQLTables.TEST_SCRIPT_RESULT.parameterSetGroup(),
                    TQLTables.TEST_SCRIPT_RESULT.parameterSetId(),
                    TQLTables.TEST_SCRIPT_RESULT.sourceScriptId(),
                    TQLTables.TEST_SCRIPT_RESULT.sourceScriptType(),
                    TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping(),
                    TQLTables.TEST_SCRIPT_RESULT.testData(),
                    TQLTables.TEST_SCRIPT_RESULT.testResultId(),
                    TQLTables.TEST_SCRIPT_RESULT.statusId(),
                    /** Test result. */
                    projectIdPath
            );
            this.projectIdPath = projectIdPath;
        }

        @Override
        protected TestExecutionStepProjectionDTO map(Tuple tuple) {
            TestExecutionStepProjectionDTO testExecutionStepProjectionDTO = new TestExecutionStepProjectionDTO();
            /** Test script result. */
            testExecutionStepProjectionDTO.setId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.id()));
            testExecutionStepProjectionDTO.setIndex((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.index()));
            testExecutionStepProjectionDTO.setExpectedResult(tuple.get(TQLTables.TEST_SCRIPT_RESULT.expectedResult()));
            testExecutionStepProjectionDTO.setExecutionDate((Date) tuple.get(TQLTables.TEST_SCRIPT_RESULT.executionDate()));
            testExecutionStepProjectionDTO.setDescription(tuple.get(TQLTables.TEST_SCRIPT_RESULT.description()));
            testExecutionStepProjectionDTO.setActualResult(tuple.get(TQLTables.TEST_SCRIPT_RESULT.actualResult()));
            testExecutionStepProjectionDTO.setParameterSetGroup(tuple.get(TQLTables.TEST_SCRIPT_RESULT.parameterSetGroup()));
            testExecutionStepProjectionDTO.setParameterSetId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.parameterSetId()));
            testExecutionStepProjectionDTO.setSourceScriptId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.sourceScriptId()));
            testExecutionStepProjectionDTO.setSourceScriptType(tuple.get(TQLTables.TEST_SCRIPT_RESULT.sourceScriptType()));
            // The stepAttachmentsMapping column feeds setAttachmentsMapping.
            testExecutionStepProjectionDTO.setAttachmentsMapping(tuple.get(TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping()));
            testExecutionStepProjectionDTO.setTestData(tuple.get(TQLTables.TEST_SCRIPT_RESULT.testData()));
            // testResultId links the step to its owning test result, which the DTO stores as the
            // test execution id.
            testExecutionStepProjectionDTO.setTestExecutionId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.testResultId()));
            testExecutionStepProjectionDTO.setStatusId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.statusId()));
            /** Test result. */
            testExecutionStepProjectionDTO.setProjectId((Long) tuple.get(this.projectIdPath));
            return testExecutionStepProjectionDTO;
        }
    }
}
