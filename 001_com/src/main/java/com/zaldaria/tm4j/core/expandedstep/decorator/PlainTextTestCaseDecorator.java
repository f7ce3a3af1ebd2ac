/*
 * Expands a plain-text test case into a single step built from its whole test script, with no
 * parameters or test data applied.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

class PlainTextTestCaseDecorator extends TestCaseDecorator {

    public PlainTextTestCaseDecorator(TestCaseEntity testCase) {
        super(testCase);
    }

    @Override
    public void expandSteps() {
        steps.add(new ExpandedStepDTO(testCase.getTestScript()));
    }

}
