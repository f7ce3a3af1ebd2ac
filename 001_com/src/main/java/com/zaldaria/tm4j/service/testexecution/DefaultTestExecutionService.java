/*
 * Answers test execution lookups by id by delegating to the test execution facade and returning
 * its ServiceResult unchanged, with no checks of its own.
 */
package com.zaldaria.tm4j.service.testexecution;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testexecution.TestExecutionService;
import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.core.testexecution.TestExecutionFacade;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DefaultTestExecutionService implements TestExecutionService {

    private final TestExecutionFacade testExecutionFacade;

    @Inject
    public DefaultTestExecutionService(TestExecutionFacade testExecutionFacade) {
        this.testExecutionFacade = testExecutionFacade;
    }

    @Override
    public ServiceResult<TestExecutionModel> getTestExecutionModelById(String userKey, Long testExecutionId) {
        // An unknown or null testExecutionId is handled entirely by the facade, since this method
        // adds no validation.
        return testExecutionFacade.getTestExecutionModelById(testExecutionId);
    }
}
