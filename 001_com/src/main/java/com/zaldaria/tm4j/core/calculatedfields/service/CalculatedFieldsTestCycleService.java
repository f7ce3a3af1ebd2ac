/*
 * Recomputes calculated fields of test cycles by calling the repository once per id, in list
 * order.
 */
package com.zaldaria.tm4j.core.calculatedfields.service;

import com.zaldaria.tm4j.core.calculatedfields.repository.CalculatedFieldsRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CalculatedFieldsTestCycleService {
    private final CalculatedFieldsRepository calculatedFieldsRepository;

    @Inject
    public CalculatedFieldsTestCycleService(CalculatedFieldsRepository calculatedFieldsRepository) {
        this.calculatedFieldsRepository = calculatedFieldsRepository;
    }

    public void updateTestCycleCalculatedFields(List<Integer> testCycleIds) {
        // One repository call per id: an empty list does no work, and a null list throws
        // NullPointerException before any update.
        testCycleIds.forEach(calculatedFieldsRepository::updateTestCycleCalculatedFields);
    }
}
