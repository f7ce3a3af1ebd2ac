/*
 * Repeats a called test case's steps once per test data row, grouped by row: two rows and three
 * steps give six expanded steps, all three for the first row before the second.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.Arrays;

class CalledTestCaseWithTestDataDecorator extends TestCaseDecorator {

    public CalledTestCaseWithTestDataDecorator(TestCaseEntity testCase) {
        super(testCase);
    }

    @Override
    public void expandSteps() {
        Arrays.stream(testCase.getTestData())
                .forEach(testData -> getSteps()
                        .forEach(step -> steps.add(new ExpandedStepDTO(step, testData))));
    }
}
