/*
 * Checks a list of test cycle keys before deletion by asking TestCycleRepository which keys exist,
 * then returns an invalid message naming every key not found, or an empty validation result when
 * all are found.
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
public class TestCycleDeleteByKeysValidator {

    public static final String TEST_CYCLE_DOES_NOT_EXIST_BY_KEYS = "Test Cycle does not exist (KEY: %s)";
    private final TestCycleRepository testCycleRepository;

    @Inject
    TestCycleDeleteByKeysValidator(TestCycleRepository testCycleRepository) {
        this.testCycleRepository = testCycleRepository;
    }

    /**
     * There is no empty-list check here, unlike the ID validator, so an empty key list leaves
     * nothing absent and gives a valid result, provided the repository call succeeds.
     */
    public ValidationResult validate(List<String> testCycleKeys) {
        List<String> absentTestCycleKeys = getAbsentTestCycleKeys(testCycleKeys);
        return absentTestCycleKeys.isEmpty() ? DefaultValidationResult.empty()
                : DefaultValidationResult.invalidMessage(String.format(TEST_CYCLE_DOES_NOT_EXIST_BY_KEYS, absentTestCycleKeys));
    }

    private List<String> getAbsentTestCycleKeys(List<String> testCycleKeys) {
        // Keys are matched with equals, so the check is case-sensitive.
        List<String> existingTestCycles = testCycleRepository.findExistingTestCyclesByKeys(testCycleKeys);
        return testCycleKeys.stream()
                .filter(testCycleKey -> !existingTestCycles.contains(testCycleKey))
                .collect(Collectors.toList());
    }
}
