/*
 * Lets other modules remove the labels of test cases by forwarding the test case ids to
 * TestCaseLabelService.
 */
package com.zaldaria.tm4j.core.label;

import com.zaldaria.tm4j.core.label.service.TestCaseLabelService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class LabelFacade {

    private final TestCaseLabelService testCaseLabelService;

    @Inject
    public LabelFacade(TestCaseLabelService testCaseLabelService) {
        this.testCaseLabelService = testCaseLabelService;
    }

    public void deleteTestCaseLabels(List<Integer> testCaseIds) {
        testCaseLabelService.deleteTestCaseLabels(testCaseIds);
    }
}
