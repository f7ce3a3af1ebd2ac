/*
 * Reduces a test script result row to four values, its id, its index, its owning test result id
 * and its parameter set id, in a TestExecutionStepIndexProjectionDTO. Because it selects only
 * these columns, none of the step's text columns are fetched.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepIndexProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public class TestExecutionStepIndexProjectionDTOMapping {

    public static final MappingProjection<TestExecutionStepIndexProjectionDTO> mapping = new MappingProjection<TestExecutionStepIndexProjectionDTO>(TestExecutionStepIndexProjectionDTO.class,
            /** Test script result. */
            TQLTables.TEST_SCRIPT_RESULT.id(),
            TQLTables.TEST_SCRIPT_RESULT.index(),
            TQLTables.TEST_SCRIPT_RESULT.testResultId(),
            TQLTables.TEST_SCRIPT_RESULT.parameterSetId())
    {
        @Override
        protected TestExecutionStepIndexProjectionDTO map(Tuple tuple) {
            TestExecutionStepIndexProjectionDTO dto = new TestExecutionStepIndexProjectionDTO();
            /** Test script result. */
            dto.setId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.id()));
            // Each cast assumes its path yields an Integer, and a null value stays null.
            dto.setIndex((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.index()));
            // testResultId is stored as the test execution id, so the DTO names the owning result
            // as an execution.
            dto.setTestExecutionId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.testResultId()));
            dto.setParameterSetId((Integer) tuple.get(TQLTables.TEST_SCRIPT_RESULT.parameterSetId()));
            return dto;
        }
    };

}
