/*
 * Declares a single lookup of a test execution model by project key and numeric execution ID,
 * wrapped in a ServiceResult.
 */
package com.zaldaria.tm4j.api.service.testexecution;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;

/**
 * Test execution service interface
 */
public interface TestExecutionService {
    ServiceResult<TestExecutionModel> getTestExecutionModelById(String projectKey, Long id);
}
