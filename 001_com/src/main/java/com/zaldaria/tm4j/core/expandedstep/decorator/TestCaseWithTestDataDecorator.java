/*
 * Expands a step-by-step test case for one test data row, filling each step from the row and
 * replacing each call-to-test step with the called case's expanded steps.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;

class TestCaseWithTestDataDecorator extends TestCaseDecorator {

    private final TestDataEntity testData;

    public TestCaseWithTestDataDecorator(TestCaseEntity testCase,
            TestDataEntity testData) {
        super(testCase);
        this.testData = testData;
    }

    @Override
    public void expandSteps() {
        getSteps()
                .forEach(step -> {
                    // The return only ends this lambda call, so the calling step itself is not
                    // added.
                    if (StepsUtils.isCallToTest(step)) {
                        ExpandedStepDTO callerStep = new ExpandedStepDTO(step, testData);
                        TestCaseDecorator testCaseDecorator = createForCallToTest(callerStep, testData);
                        testCaseDecorator.expandSteps();
                        steps.addAll(testCaseDecorator.getExpandedSteps());
                        return;
                    }
                    steps.add(new ExpandedStepDTO(step, testData));
                });
        // Runs after the loop, so steps taken from called test cases are tagged with this row too.
        steps.forEach(step -> step.setStepsGroup(testData));
    }
}
