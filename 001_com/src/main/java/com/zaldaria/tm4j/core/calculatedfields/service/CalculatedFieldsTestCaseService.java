/*
 * Thin service that forwards lists of test case ids to the calculated-fields repository to
 * recompute stored derived values; the average time update and the last execution status update
 * are separate calls, so a caller needing both must invoke each.
 */
package com.zaldaria.tm4j.core.calculatedfields.service;

import com.zaldaria.tm4j.core.calculatedfields.repository.CalculatedFieldsRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CalculatedFieldsTestCaseService {
    private final CalculatedFieldsRepository calculatedFieldsRepository;

    @Inject
    public CalculatedFieldsTestCaseService(CalculatedFieldsRepository calculatedFieldsRepository) {
        this.calculatedFieldsRepository = calculatedFieldsRepository;
    }

    public void updateTestCaseAverageTime(List<Integer> testCaseIds) {
         calculatedFieldsRepository.updateTestCaseAverageTime(testCaseIds);
    }

    public void updateTestCaseLastTestExecutionStatus(List<Integer> testCaseIds) {
        this.calculatedFieldsRepository.updateTestCaseLastTestExecutionStatus(testCaseIds);
    }
}
