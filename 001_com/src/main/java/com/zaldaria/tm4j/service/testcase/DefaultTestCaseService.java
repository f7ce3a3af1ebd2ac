/*
 * Answers test case lookups by id by delegating to the test case facade and returning its
 * ServiceResult unchanged.
 */
package com.zaldaria.tm4j.service.testcase;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcase.TestCaseService;
import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;
import com.zaldaria.tm4j.core.testcase.TestCaseFacade;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DefaultTestCaseService implements TestCaseService {

    private final TestCaseFacade testCaseFacade;

    @Inject
    public DefaultTestCaseService(TestCaseFacade testCaseFacade) {
        this.testCaseFacade = testCaseFacade;
    }

    @Override
    public ServiceResult<TestCaseModel> getTestCaseModelById(String userKey, Long testCaseId) {
        // How an unknown or null id is reported is left entirely to the facade.
        return testCaseFacade.getTestCaseModelById(testCaseId);
    }
}
