/*
 * Builds a QueryDSL bean projection that fills a TestExecutionProjectionDTO with the result ID,
 * its last-result flag, and nested test case, test cycle and test cycle item beans that each carry
 * only an ID.
 */
package com.zaldaria.tm4j.core.testexecution.repository.shared;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

public class TestExecutionWithTestCaseAndTestCycleProjection {

    public static QBean<TestExecutionProjectionDTO> get() {
        // Aliases must match the bean property names that Projections.bean populates. The test
        // case ID is read from TEST_CASE rather than TEST_RESULT, so any query using this
        // projection must include that table.
        return Projections.bean(TestExecutionProjectionDTO.class,
                TEST_RESULT.id().as("id"),
                TEST_RESULT.lastTestResult().as("lastTestResult"),
                Projections.bean(TestCaseProjectionDTO.class,
                        TEST_CASE.id().as("id")).as("testCase"),
                Projections.bean(TestCycleProjectionDTO.class,
                        TEST_RESULT.testRunId().as("id")).as("testCycle"),
                Projections.bean(TestCycleItemProjectionDTO.class,
                        TEST_RESULT.testRunItemId().as("id")).as("testCycleItem")
        );
    }
}
