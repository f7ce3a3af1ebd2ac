/*
 * Service wrapper that hands a list of test case ids straight to
 * TestCaseLabelRepository.deleteTestCaseLabels. It adds no validation, batching or transaction
 * handling of its own.
 */
package com.zaldaria.tm4j.core.label.service;

import com.zaldaria.tm4j.core.label.repository.TestCaseLabelRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseLabelService {

    private final TestCaseLabelRepository testCaseLabelRepository;

    @Inject
    public TestCaseLabelService(TestCaseLabelRepository testCaseLabelRepository) {
        this.testCaseLabelRepository = testCaseLabelRepository;
    }

    public void deleteTestCaseLabels(List<Integer> testCaseIds) {
        testCaseLabelRepository.deleteTestCaseLabels(testCaseIds);
    }
}
