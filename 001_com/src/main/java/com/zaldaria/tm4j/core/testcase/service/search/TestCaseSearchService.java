/*
 * Groups test case lookups behind one service. The TQL id search is handed to
 * SearchTestCaseIdsByTQLService, while the other methods query TestCaseRepository directly and
 * wrap the result with DefaultServiceResult. The single-id and multi-id projection lookups turn
 * missing rows into TestCaseNotFoundException instead of returning empty or partial results. The
 * project-wide lookup returns the repository iterator bare, without a ServiceResult.
 */
package com.zaldaria.tm4j.core.testcase.service.search;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CompleteTestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.ListUtils;
import com.zaldaria.tm4j.core.testcase.exception.TestCaseNotFoundException;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseSearchService {

    private final SearchTestCaseIdsByTQLService searchTestCaseIdsByTQLService;
    private final TestCaseRepository testCaseRepository;

    @Inject
    public TestCaseSearchService(SearchTestCaseIdsByTQLService searchTestCaseIdsByTQLService,
                                 TestCaseRepository testCaseRepository) {
        this.searchTestCaseIdsByTQLService = searchTestCaseIdsByTQLService;
        this.testCaseRepository = testCaseRepository;
    }

    /**
     * Delegating keeps the page query and the total count in one place.
     */
    public ServiceResult<PaginatedResultsDTO<Integer>> searchTestCaseIdsByTQL(String tql, Long startAt, Long maxResults,
                                                                              Boolean archived) {
        return searchTestCaseIdsByTQLService.run(tql, startAt, maxResults, archived);
    }

    public ServiceResult<Map<Integer, List<String>>> findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(
            List<Integer> testCycleItemIds) {
        return DefaultServiceResult.build(
                testCaseRepository.findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(testCycleItemIds));
    }

    /**
     * Unlike getTestCasesByTestCaseIds, there is no missing-id check here, so the returned list
     * may be shorter than the input.
     */
    public ServiceResult<List<TestCaseProjectionDTO>> getTestCaseIdKeysAndProjectId(List<Integer> testCaseIds) {
        return DefaultServiceResult.build(testCaseRepository.getTestCaseIdsKeysProjectIds(testCaseIds));
    }

    public ServiceResult<List<TestCaseProjectionDTO>> getTestCasesByTestCaseIds(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> testCaseProjectionDTOs = testCaseRepository.getTestCasesByTestCaseIds(testCaseIds);
        // The row count is compared with ListUtils.countUniqueListItems of the input rather than
        // with its raw size, so repeated ids in the request are not counted twice. On a mismatch
        // the exception carries the whole requested list, not just the missing ids.
        if (testCaseProjectionDTOs.size() != ListUtils.countUniqueListItems(testCaseIds)) {
            throw new TestCaseNotFoundException(testCaseIds);
        }
        return DefaultServiceResult.build(testCaseProjectionDTOs);
    }

    public ServiceResult<TestCaseProjectionDTO> getTestCaseByTestCaseId(Integer testCaseId) {
        Optional<TestCaseProjectionDTO> optionalTestCaseProjectionDTO =
                testCaseRepository.getTestCaseByTestCaseId(testCaseId);
        TestCaseProjectionDTO testCaseProjectionDTO =
                optionalTestCaseProjectionDTO.orElseThrow(() -> new TestCaseNotFoundException(testCaseId));
        return DefaultServiceResult.build(testCaseProjectionDTO);
    }

    /**
     * chunkSize goes straight to the repository; no not-found check or ServiceResult wrapping is
     * applied to the iterator.
     */
    public Iterator<CompleteTestCaseProjectionDTO> getTestCasesByProjectIds(List<Integer> projectIds,
                                                                            Integer chunkSize) {
        return testCaseRepository.getTestCasesByProjectIds(projectIds, chunkSize);
    }
}
