/*
 * Answers test cycle lookups by id by delegating to the test cycle facade and returning its
 * ServiceResult unchanged.
 */
package com.zaldaria.tm4j.service.testcycle;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcycle.TestCycleService;
import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.core.testcycle.TestCycleFacade;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DefaultTestCycleService implements TestCycleService {

    private final TestCycleFacade testCycleFacade;

    @Inject
    public DefaultTestCycleService(TestCycleFacade testCycleFacade) {
        this.testCycleFacade = testCycleFacade;
    }

    @Override
    public ServiceResult<TestCycleModel> getTestCycleModelById(String userKey, Long testCycleId) {
        // An unknown or null testCycleId is handled entirely by the facade; nothing is checked
        // here.
        return testCycleFacade.getTestCycleModelById(testCycleId);
    }
}
