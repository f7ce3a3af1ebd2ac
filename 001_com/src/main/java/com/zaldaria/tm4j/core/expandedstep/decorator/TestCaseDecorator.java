/*
 * Builds the flat list of executable steps for a test case, using a decorator subclass chosen by
 * script type. Static factories pick the subclass; a caller then runs expandSteps, which fills the
 * shared steps list, and reads getExpandedSteps, which assigns indexes. Call-to-test steps go
 * through createForCallToTest, so subclasses can recurse into called test cases and merge their
 * steps.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class TestCaseDecorator {

    protected final TestCaseEntity testCase;
    /**
     * Filled only by the subclass's expandSteps and handed out by getExpandedSteps.
     */
    protected final List<ExpandedStepDTO> steps = new ArrayList<>();

    public TestCaseDecorator(TestCaseEntity testCase) {
        this.testCase = testCase;
    }

    public abstract void expandSteps();

    public static TestCaseDecorator createForRegularTestCase(TestCaseEntity testCase) {
        return new RegularTestCaseDecorator(testCase);
    }

    public static TestCaseDecorator createForParameterizedTestCase(TestCaseEntity testCase) {
        // Passes null as the caller step, unlike the call-to-test path, which passes the calling
        // step.
        return new ParameterizedTestCaseDecorator(testCase, null);
    }

    public static TestCaseDecorator createForStepGroups(TestCaseEntity testCase, TestDataEntity testData) {
        return new TestCaseWithTestDataDecorator(testCase, testData);
    }

    public static TestCaseDecorator createForBddScript(TestCaseEntity testCase) {
        // Validation comes first, so a missing or non-BDD script fails with a message naming the
        // test case key and ID.
        validateBddTestScript(testCase);
        return new BDDTestCaseDecorator(testCase);
    }

    /**
     * Tests the called case for plain text, then step-by-step, then BDD; any other script type
     * throws RuntimeException. Only the BDD branch receives the caller's test data.
     */
    protected static TestCaseDecorator createForCallToTest(ExpandedStepDTO callerStep,
            TestDataEntity testDataEntity) {
        TestCaseEntity calledTestCase = callerStep.getCalledTestCase();
        if (StepsUtils.isPlainText(calledTestCase)) {
            return new PlainTextTestCaseDecorator(calledTestCase);
        }
        if (StepsUtils.isStepByStep(calledTestCase)) {
            return createStepByStepTestCaseDecorator(calledTestCase, callerStep);
        }
        if (StepsUtils.isBDD(calledTestCase)) {
            return new BDDTestCaseDecorator(calledTestCase, testDataEntity);
        }
        throw new RuntimeException("No Test Case Decorator implementation found");
    }

    private static TestCaseDecorator createStepByStepTestCaseDecorator(
            TestCaseEntity calledTestCase, ExpandedStepDTO callerStep) {
        // A parameterized called case takes precedence over one using test data; if neither
        // applies, the regular decorator is used.
        if (StepsUtils.isParameterized(calledTestCase)) {
            return new ParameterizedTestCaseDecorator(calledTestCase, callerStep);
        }
        if (StepsUtils.isTestData(calledTestCase)) {
            return new CalledTestCaseWithTestDataDecorator(calledTestCase);
        }
        return new RegularTestCaseDecorator(calledTestCase);
    }

    /**
     * Validation runs before the cast, so a null or wrong script type fails with a message naming
     * the case. The array is ordered by index, and the returned list is a fixed-size view of that
     * same array.
     */
    protected List<StepEntity> getSteps() {
        validateStepByStepTestScript();
        StepEntity[] steps = ((StepByStepScriptEntity) testCase.getTestScript()).getSteps();
        StepsUtils.orderStepsByIndex(steps);
        return Arrays.asList(steps);
    }

    private void validateStepByStepTestScript() {
        Objects.requireNonNull(testCase.getTestScript(),
                String.format("Test case %s [ID: %d]: test script is null", testCase.getKey(),
                        testCase.getID()));
        if (!StepsUtils.isStepByStep(testCase)) {
            throw new IllegalArgumentException(
                    String.format("Test case %s [ID: %d]: expecting test script type to be [AO_4D28DD_STEP_BY_STEP_SCRIPT] but it is not",
                            testCase.getKey(), testCase.getID()));
        }
    }

    private static void validateBddTestScript(TestCaseEntity testCase) {
        Objects.requireNonNull(testCase.getTestScript(),
                String.format("Test case %s [ID: %d]: test script is null", testCase.getKey(),
                        testCase.getID()));
        if (!StepsUtils.isBDD(testCase)) {
            throw new IllegalArgumentException(
                    String.format("Test case %s [ID: %d]: expecting test script type to be [AO_4D28DD_BDDSCRIPT] but it is not",
                            testCase.getKey(), testCase.getID()));
        }
    }

    /**
     * Call after expandSteps; indexes are reassigned on each call and the live list is returned,
     * so caller changes affect this decorator's steps.
     */
    public List<ExpandedStepDTO> getExpandedSteps() {
        StepsUtils.setIndexes(steps);
        return steps;
    }

}
