/*
 * Spring service that gives callers one injected bean for test execution step deletion and
 * creation. Each call goes unchanged to the matching delete or create service, and that service's
 * result is returned as is. The only state is the two constructor-injected services.
 */
package com.zaldaria.tm4j.core.testexecutionstep;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.testexecutionstep.service.TestExecutionStepCreateService;
import com.zaldaria.tm4j.core.testexecutionstep.service.TestExecutionStepDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionStepFacade {

    private final TestExecutionStepDeleteService testExecutionStepDeleteService;
    private final TestExecutionStepCreateService testExecutionStepCreateService;

    @Inject
    public TestExecutionStepFacade(TestExecutionStepDeleteService testExecutionStepDeleteService,
                                   TestExecutionStepCreateService testExecutionStepCreateService) {
        this.testExecutionStepDeleteService = testExecutionStepDeleteService;
        this.testExecutionStepCreateService = testExecutionStepCreateService;
    }

    public ServiceResult deleteTestExecutionStepByTestExecutionIds(List<Integer> testExecutionIds) {
        return testExecutionStepDeleteService.deleteTestExecutionStepByTestExecutionIds(testExecutionIds);
    }

    /**
     * Passes the test case, test execution and default status IDs through in the same order. The
     * returned integer list comes straight from the create service.
     */
    public List<Integer> createTestExecutionStepAsSubStep(Integer testCaseId,
                                                          Integer testExecutionId,
                                                          Integer defaultTestExecutionStatusId) {

        return testExecutionStepCreateService.createTestExecutionStepAsSubStep(testCaseId,
                testExecutionId, defaultTestExecutionStatusId);
    }
}
