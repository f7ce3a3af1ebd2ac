/*
 * Deletes custom field values in bulk by passing lists of step ids or test case ids straight to
 * the repository, with no checks and no result.
 */
package com.zaldaria.tm4j.core.customfieldvalue.service;

import com.zaldaria.tm4j.core.customfieldvalue.repository.CustomFieldValueRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueDeleteService {

    private final CustomFieldValueRepository customFieldValueRepository;

    @Inject
    public CustomFieldValueDeleteService(CustomFieldValueRepository customFieldValueRepository) {
        this.customFieldValueRepository = customFieldValueRepository;
    }

    /**
     * Empty or null lists are handed on unchanged, and how they are treated is left to the
     * repository.
     */
    public void deleteByStepIds(List<Integer> stepIds) {
        customFieldValueRepository.deleteByStepIds(stepIds);
    }

    public void deleteByTestCaseIds(List<Integer> testCaseIds) {
        customFieldValueRepository.deleteByTestCaseIds(testCaseIds);
    }
}
