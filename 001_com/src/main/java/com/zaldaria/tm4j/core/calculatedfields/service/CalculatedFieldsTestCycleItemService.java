/*
 * Thin service that forwards a list of test cycle ids to the repository to recompute calculated
 * fields for the items of those cycles.
 */
package com.zaldaria.tm4j.core.calculatedfields.service;

import com.zaldaria.tm4j.core.calculatedfields.repository.CalculatedFieldsRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CalculatedFieldsTestCycleItemService {
    private final CalculatedFieldsRepository calculatedFieldsRepository;

    @Inject
    public CalculatedFieldsTestCycleItemService(CalculatedFieldsRepository calculatedFieldsRepository) {
        this.calculatedFieldsRepository = calculatedFieldsRepository;
    }

    /**
     * Unlike the cycle-level service, the whole list goes to the repository in a single call.
     */
    public void updateTestCycleItemCalculatedFields(List<Integer> testCycleIds) {
         calculatedFieldsRepository.updateTestCycleItemCalculatedFields(testCycleIds);
    }
}
