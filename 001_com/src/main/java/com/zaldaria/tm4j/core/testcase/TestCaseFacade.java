/*
 * Single entry point for test case operations that delegates each call to one of five injected
 * services and returns their ServiceResult untouched. Searches and lookups go to
 * TestCaseSearchService, unarchiving to TestCaseUnarchiveService, model loading to
 * TestCaseModelGetService, deletion to TestCaseDeleteService and dependency checks to
 * TestCaseDependencyService. The facade holds no state beyond these final references and needs no
 * call order, so validation, error handling and transactions are whatever the target service does.
 */
package com.zaldaria.tm4j.core.testcase;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.core.testcase.service.TestCaseDependencyService;
import com.zaldaria.tm4j.core.testcase.service.TestCaseModelGetService;
import com.zaldaria.tm4j.core.testcase.service.TestCaseUnarchiveService;
import com.zaldaria.tm4j.core.testcase.service.delete.TestCaseDeleteService;
import com.zaldaria.tm4j.core.testcase.service.search.TestCaseSearchService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseFacade {

    private final TestCaseSearchService testCaseSearchService;
    private final TestCaseUnarchiveService testCaseUnarchiveService;
    private final TestCaseModelGetService testCaseModelGetService;
    private final TestCaseDeleteService testCaseDeleteService;
    private final TestCaseDependencyService testCaseDependencyService;

    @Inject
    public TestCaseFacade(TestCaseSearchService testCaseSearchService,
                          TestCaseUnarchiveService testCaseUnarchiveService,
                          TestCaseModelGetService testCaseModelGetService,
                          TestCaseDeleteService testCaseDeleteService,
                          TestCaseDependencyService testCaseDependencyService) {
        this.testCaseSearchService = testCaseSearchService;
        this.testCaseUnarchiveService = testCaseUnarchiveService;
        this.testCaseModelGetService = testCaseModelGetService;
        this.testCaseDeleteService = testCaseDeleteService;
        this.testCaseDependencyService = testCaseDependencyService;
    }

    /**
     * Forwards the TQL text, paging values and archived flag unchanged; the result is a page of
     * test case ids, not full test cases.
     */
    public ServiceResult<PaginatedResultsDTO<Integer>> searchTestCaseIdsByTQL(String tql, Long startAt, Long maxResults, Boolean archived) {
        return testCaseSearchService.searchTestCaseIdsByTQL(tql, startAt, maxResults, archived);
    }

    /**
     * The Long in the result comes from the unarchive service; the facade neither counts nor
     * checks the ids itself.
     */
    public ServiceResult<Long> unarchiveInBulk(List<Integer> testCaseIds) {
        return testCaseUnarchiveService.unarchiveInBulk(testCaseIds);
    }

    /**
     * The result maps each test cycle id to a list of test case strings, exactly as the search
     * service builds it.
     */
    public ServiceResult<Map<Integer, List<String>>> findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(List<Integer> testCycleItemIds) {
        return testCaseSearchService.findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(testCycleItemIds);
    }

    public ServiceResult<TestCaseModel> getTestCaseModelById(Long testCaseId) {
        return testCaseModelGetService.getTestCaseModelById(testCaseId);
    }

    /**
     * Calls getTestCaseWithDependencies on the dependency service, so the facade and service
     * method names differ while the ids pass through unchanged.
     */
    public ServiceResult<List<TestCaseProjectionDTO>> testCasesWithBlockingDependencies(List<Integer> testCaseIds) {
        return testCaseDependencyService.getTestCaseWithDependencies(testCaseIds);
    }

    public ServiceResult<List<TestCaseProjectionDTO>> getTestCaseIdKeysAndProjectId(List<Integer> testCaseIds) {
        return testCaseSearchService.getTestCaseIdKeysAndProjectId(testCaseIds);
    }

    public ServiceResult<List<TestCaseProjectionDTO>> getTestCasesByTestCaseIds(List<Integer> testCaseIds) {
        return testCaseSearchService.getTestCasesByTestCaseIds(testCaseIds);
    }

    public ServiceResult<TestCaseProjectionDTO> getTestCaseByTestCaseId(Integer testCaseId) {
        return testCaseSearchService.getTestCaseByTestCaseId(testCaseId);
    }

    /**
     * Deletion, including any refusal, is left entirely to TestCaseDeleteService; the facade only
     * returns its Void result.
     */
    public ServiceResult<Void> delete(Integer testCaseId) {
        return testCaseDeleteService.delete(testCaseId);
    }
}
