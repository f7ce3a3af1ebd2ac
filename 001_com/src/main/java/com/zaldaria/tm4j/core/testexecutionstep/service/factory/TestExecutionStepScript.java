/*
 * Common contract for turning one test case's script into unsaved execution-step DTOs for a given
 * execution and status.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service.factory;

import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;

import java.util.List;

public interface TestExecutionStepScript {
    List<TestExecutionStepDTO> getTestExecutionStepDTOs(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId);
}
