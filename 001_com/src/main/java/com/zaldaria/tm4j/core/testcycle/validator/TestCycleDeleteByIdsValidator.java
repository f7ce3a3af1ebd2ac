/*
 * Checks a list of test cycle IDs before deletion and returns either an empty validation result or
 * one invalid message. validate rejects an empty list outright; otherwise it asks
 * TestCycleRepository which of the IDs exist and reports every ID that was not returned.
 */
package com.zaldaria.tm4j.core.testcycle.validator;

import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.testcycle.repository.TestCycleRepository;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleDeleteByIdsValidator {

    public static final String TEST_CYCLE_DOES_NOT_EXIST_BY_ID = "Test Cycle does not exist (ID: %s)";
    public static final String NO_TEST_CYCLE_IDS_PROVIDED = "No test cycles provided for deletion";
    private final TestCycleRepository testCycleRepository;

    @Inject
    TestCycleDeleteByIdsValidator(TestCycleRepository testCycleRepository) {
        this.testCycleRepository = testCycleRepository;
    }

    /**
     * Example: for [4, 9, 9] where only 4 exists, the result is invalid with "Test Cycle does not
     * exist (ID: [9, 9])", since the absent list keeps duplicates and String.format prints the
     * list through its toString.
     */
    public ValidationResult validate(List<Integer> testCycleIds) {
        if (testCycleIds.isEmpty()) {
            return DefaultValidationResult.invalidMessage(NO_TEST_CYCLE_IDS_PROVIDED);
        }
        List<Integer> absentTestCycleIds = getAbsentTestCycleIds(testCycleIds);
        return absentTestCycleIds.isEmpty() ? DefaultValidationResult.empty()
                : DefaultValidationResult.invalidMessage(String.format(TEST_CYCLE_DOES_NOT_EXIST_BY_ID, absentTestCycleIds));
    }

    private List<Integer> getAbsentTestCycleIds(List<Integer> testCycleIds) {
        List<Integer> existingTestCycles = testCycleRepository.findExistingTestCyclesByIds(testCycleIds);
        return testCycleIds.stream()
                .filter(testCycleId -> !existingTestCycles.contains(testCycleId))
                .collect(Collectors.toList());
    }
}
