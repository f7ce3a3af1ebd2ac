/*
 * Looks up the step rows in TEST_SCRIPT_RESULT that belong to the given test executions, matching
 * on testResultId. It returns only each row's id, wrapped in a TestExecutionStepProjectionDTO.
 */
package com.zaldaria.tm4j.core.testexecutionstep.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

import static com.zaldaria.tm4j.common.utils.QueryUtils.findUsingPartitionFunction;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;

class FindTestExecutionStepByTestExecutionIds {

    protected static List<TestExecutionStepProjectionDTO> run(DatabaseAccessor databaseAccessor,
                                                              List<Integer> testExecutionIds) {
        // Projections.bean sets bean properties by alias, so the "id" alias must match the DTO's
        // id property or that field stays unset.
        return findUsingPartitionFunction(
                partitionedTestExecutionIds -> databaseAccessor.run(connection ->
                        connection.select(Projections.bean(TestExecutionStepProjectionDTO.class, TEST_SCRIPT_RESULT.id().as("id")))
                                .from(TEST_SCRIPT_RESULT)
                                .where(TEST_SCRIPT_RESULT.testResultId().in(partitionedTestExecutionIds))
                                .fetch()),
                testExecutionIds);
    }
}
