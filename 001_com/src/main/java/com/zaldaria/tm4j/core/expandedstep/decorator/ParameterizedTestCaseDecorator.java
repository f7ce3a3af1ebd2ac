/*
 * Expands a called test case whose parameters take defaults that the calling step may override.
 * For each step it builds the parameter list, applies overrides matched by parameter id, and
 * either adds the step with those values or, for a call to another test, expands that test
 * recursively and splices its steps in place.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

class ParameterizedTestCaseDecorator extends TestCaseDecorator {

    private final ExpandedStepDTO callerStep;

    public ParameterizedTestCaseDecorator(TestCaseEntity testCase, ExpandedStepDTO callerStep) {
        super(testCase);
        this.callerStep = callerStep;
    }

    @Override
    public void expandSteps() {
        getSteps().forEach(step -> {
            // Fresh wrappers are built for every step, so overrideValue on one step's list never
            // reaches another's; the test case's parameter array must not be null here.
            List<ParameterDecorator> defaultParameters = getDefaultParameters();
            List<ParameterDecorator> overriddenParameters = overrideDefaultParameters(defaultParameters);

            if (StepsUtils.isCallToTest(step)) {
                TestCaseDecorator testCaseDecorator = createForCallToTest(new ExpandedStepDTO(step, overriddenParameters), null);
                testCaseDecorator.expandSteps();
                steps.addAll(testCaseDecorator.getExpandedSteps());
            } else {
                steps.add(new ExpandedStepDTO(step, overriddenParameters));
            }
        });
    }

    private List<ParameterDecorator> overrideDefaultParameters(List<ParameterDecorator> defaultParameters) {
        if (callerStep == null)
            return defaultParameters;

        return defaultParameters.stream()
                .map(defaultParameter -> overrideParameter(defaultParameter))
                .collect(Collectors.toList());
    }

    /**
     * The first caller parameter with the same test case parameter id wins, and unmatched defaults
     * keep their value. Example: defaults id 5 = admin and id 6 = dev, with a caller parameter for
     * id 6 set to prod, yield admin and prod.
     */
    private ParameterDecorator overrideParameter(ParameterDecorator defaultParameter) {
        Optional<StepParameterDecorator> overridingParam = callerStep.getParameters()
                .stream()
                .filter(p -> p.getTestCaseParameter().getID() == defaultParameter.getID())
                .findFirst();

        if (overridingParam.isPresent()) {
            defaultParameter.overrideValue(overridingParam.get().getValue());
        }
        return defaultParameter;
    }

    private List<ParameterDecorator> getDefaultParameters() {
        return Arrays.stream(testCase.getParameters())
                .map(parameter -> new ParameterDecorator(parameter))
                .collect(Collectors.toList());
    }
}
