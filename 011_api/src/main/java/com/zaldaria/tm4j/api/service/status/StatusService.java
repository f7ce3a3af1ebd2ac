package com.zaldaria.tm4j.api.service.status;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;

/**
 * Interface for status related operations
 */
public interface StatusService {
    /**
     * Get status model by test case ID
     *
     * @param projectKey is the key of the project to which the test case belongs
     * @param id         is the numeric test case ID
     */
    ServiceResult<TestCaseStatusModel> getTestCaseStatusModelById(String projectKey, Long id);

    /**
     * Get status model by test cycle ID
     *
     * @param projectKey is the key of the project to which the test cycle belongs
     * @param id         is the numeric test cycle ID
     */
    ServiceResult<TestCycleStatusModel> getTestCycleStatusModelById(String projectKey, Long id);

    /**
     * Get status model by test execution ID
     *
     * @param projectKey is the key of the project to which the test execution belongs
     * @param id         is the numeric test execution ID
     */
    ServiceResult<TestExecutionStatusModel> getTestExecutionStatusModelById(String projectKey, Long id);
}
