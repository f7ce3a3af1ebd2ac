/*
 * Single access point for test execution operations: search by test cycle item, fetch a model by
 * id, create, and delete. Each method forwards its arguments unchanged to one of four injected
 * services, and the facade adds no logic of its own. Create and delete each come in two forms: a
 * plain form and a form named as a sub-step. The plain delete returns a ServiceResult, while its
 * sub-step form returns nothing. Both create forms return a ServiceResult carrying the new
 * execution's id and key.
 */
package com.zaldaria.tm4j.core.testexecution;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionCreateService;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionDeleteService;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionModelGetService;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionSearchService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionFacade {

    private final TestExecutionDeleteService testExecutionDeleteService;

    private final TestExecutionSearchService testExecutionSearchService;

    private final TestExecutionModelGetService testExecutionModelGetService;

    private final TestExecutionCreateService testExecutionCreateService;

    @Inject
    public TestExecutionFacade(TestExecutionDeleteService testExecutionDeleteService, TestExecutionSearchService testExecutionSearchService,
                               TestExecutionModelGetService testExecutionModelGetService, TestExecutionCreateService testExecutionCreateService) {
        this.testExecutionDeleteService = testExecutionDeleteService;
        this.testExecutionSearchService = testExecutionSearchService;
        this.testExecutionModelGetService = testExecutionModelGetService;
        this.testExecutionCreateService = testExecutionCreateService;
    }

    public ServiceResult<List<TestExecutionProjectionDTO>> findTestExecutionByTestCycleItemIds(List<Integer> testCycleItemIds) {
        return testExecutionSearchService.findTestExecutionByTestCycleItemIds(testCycleItemIds);
    }

    public ServiceResult deleteTestExecutionByIds(List<Integer> testExecutionIds) {
        return testExecutionDeleteService.deleteTestExecutionByIds(testExecutionIds);
    }

    /**
     * Unlike deleteTestExecutionByIds, this gives the caller no ServiceResult, so callers learn of
     * no outcome from the return value.
     */
    public void deleteTestExecutionByIdsAsSubStep(List<Integer> testExecutionIds) {
        testExecutionDeleteService.deleteTestExecutionByIdsAsSubStep(testExecutionIds);
    }

    /**
     * This takes a Long id, while the list-based methods here take Integer ids.
     */
    public ServiceResult<TestExecutionModel> getTestExecutionModelById(Long testExecutionId) {
        return testExecutionModelGetService.getTestExecutionModelById(testExecutionId);

    }

    public ServiceResult<IdAndKeyDTO> createTestExecution(NewTestExecutionDTO testExecution) {
        return testExecutionCreateService.createTestExecution(testExecution);
    }

    /**
     * Has the same argument and result types as createTestExecution but calls the service's
     * separate sub-step method.
     */
    public ServiceResult<IdAndKeyDTO> createTestExecutionAsSubStep(NewTestExecutionDTO testExecution) {
        return testExecutionCreateService.createTestExecutionAsSubStep(testExecution);
    }

    /**
     * Accepts a list of test case ids, despite the singular name, and returns nothing.
     */
    public void deleteSingleTestExecutionsByTestCaseId(List<Integer> testCaseIds) {
        testExecutionDeleteService.deleteSingleTestExecutionsByTestCaseId(testCaseIds);
    }
}
