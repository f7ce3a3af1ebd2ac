/*
 * Declares a single lookup of a test case model by project key and numeric ID.
 */
package com.zaldaria.tm4j.api.service.testcase;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;

/**
 * Test case service interface
 */
public interface TestCaseService {
    /**
     * Read getResult only when isValid is true.
     */
    ServiceResult<TestCaseModel> getTestCaseModelById(String projectKey, Long id);
}
