/*
 * Declares a single lookup of a test cycle model by project key and numeric ID.
 */
package com.zaldaria.tm4j.api.service.testcycle;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;

/**
 * TestCycleService interface
 */
public interface TestCycleService {
    ServiceResult<TestCycleModel> getTestCycleModelById(String projectKey, Long id);
}
