/*
 * Looks up two relation maps in the repository for the given test case IDs. It merges the IDs that
 * appear as keys in either map and returns projections of those test cases in a service result.
 */
package com.zaldaria.tm4j.core.testcase.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseDependencyService {

    private final TestCaseRepository testCaseRepository;

    @Inject
    public TestCaseDependencyService(TestCaseRepository testCaseRepository) {
        this.testCaseRepository = testCaseRepository;
    }

    public ServiceResult<List<TestCaseProjectionDTO>> getTestCaseWithDependencies(List<Integer> testCaseIds) {
        Map<Integer, List<Integer>> calledTestCaseIdsToCallerTestCaseIds = testCaseRepository.getCalledTestCaseIdsToCallerTestCaseIds(testCaseIds);
        Map<Integer, List<Integer>> testCaseIdToTestRunIds = testCaseRepository.getTestCaseIdsToTestRunIds(testCaseIds);

        // Only the keys are used here, and the caller and test run ID lists held as map values are
        // not read. distinct() drops IDs found in both maps, so keys {1, 2} and {2, 3} become the
        // list 1, 2, 3.
        List<Integer> allTestCasesIds =
                Stream.concat(
                        calledTestCaseIdsToCallerTestCaseIds.keySet().stream(),
                        testCaseIdToTestRunIds.keySet().stream())
                      .distinct()
                      .collect(Collectors.toList());

        // When neither map has keys, the empty ID list is passed to the projection query
        // unchanged.
        return DefaultServiceResult.build(testCaseRepository.getTestCaseIdsKeysProjectIds(allTestCasesIds));
    }
}
