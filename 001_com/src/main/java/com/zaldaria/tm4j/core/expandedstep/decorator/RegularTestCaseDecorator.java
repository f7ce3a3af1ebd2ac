/*
 * Expands an ordinary test case step by step: plain steps are copied as they are, while a call to
 * another test is wrapped with this test case's parameters at their defaults and expanded
 * recursively, its steps spliced in where the call stood.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

class RegularTestCaseDecorator extends TestCaseDecorator {

    public RegularTestCaseDecorator(TestCaseEntity testCase) {
        super(testCase);
    }

    @Override
    public void expandSteps() {
        getSteps().forEach(step -> {
            if (StepsUtils.isCallToTest(step)) {

                ExpandedStepDTO callerStep = new ExpandedStepDTO(step, getParameters());
                TestCaseDecorator testCaseDecorator = createForCallToTest(callerStep, null);
                testCaseDecorator.expandSteps();
                steps.addAll(testCaseDecorator.getExpandedSteps());

            } else
                steps.add(new ExpandedStepDTO(step));
        });
    }

    private List<ParameterDecorator> getParameters() {
        // A null parameter array yields an empty list, so the recursive expansion always receives
        // a list.
        if (testCase.getParameters() == null)
            return new ArrayList<>();

        return Arrays.stream(testCase.getParameters())
                .map(parameter -> new ParameterDecorator(parameter))
                .collect(Collectors.toList());
    }


}
