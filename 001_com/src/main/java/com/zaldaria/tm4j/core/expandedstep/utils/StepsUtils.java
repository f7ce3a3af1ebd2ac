/*
 * Static checks and helpers that classify test cases and test results by script kind and parameter
 * mode, order step entities, and number expanded steps by their list position. Most methods look
 * only at one entity's script object or parameter fields. The two private helpers back the
 * TestResultEntity variant of isPlainText and rely on being called in that order.
 */
package com.zaldaria.tm4j.core.expandedstep.utils;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

public class StepsUtils {

    public static void orderStepsByIndex(StepEntity[] stepEntities) {
        // Sorts the array in place by ascending step index; every step must carry a non-null
        // index, since the comparator compares the index values directly.
        Arrays.sort(stepEntities, Comparator.comparing(StepEntity::getIndex));
    }

    public static boolean isCallToTest(StepEntity stepEntity) {
        return stepEntity.getTestCase() != null;
    }

    /**
     * Overwrites each DTO's index with its list position, so three steps get 0, 1 and 2 whatever
     * they held before; an empty list is left as is.
     */
    public static void setIndexes(List<ExpandedStepDTO> expandedSteps) {
        IntStream.range(0, expandedSteps.size())
                .forEach(index -> expandedSteps.get(index).setIndex(index));
    }

    public static boolean isPlainText(TestCaseEntity testCaseEntity) {
        return testCaseEntity.getTestScript() instanceof PlainTextScriptEntity;
    }

    /**
     * The single-result check runs first so that isSourceType can read element 0 without going
     * past the end of the array; && skips the second check when the first fails.
     */
    public static boolean isPlainText(TestResultEntity testResultEntity){
        return isOneStepScriptResult(testResultEntity) && isSourceType(testResultEntity, TestExecutionStep.SourceType.PLAIN_TEXT);
    }

    /**
     * PARAMETER mode alone is not enough: a null or empty parameter array also yields false.
     */
    public static boolean isParameterized(TestCaseEntity testCaseEntity) {
        return TestCaseEntity.ParamType.PARAMETER.equals(testCaseEntity.getParamType())
                && testCaseEntity.getParameters() != null
                && testCaseEntity.getParameters().length > 0;
    }

    /**
     * Same rule as isParameterized, but for TEST_DATA mode and its test data array.
     */
    public static boolean isTestData(TestCaseEntity testCaseEntity) {
        return TestCaseEntity.ParamType.TEST_DATA.equals(testCaseEntity.getParamType())
                && testCaseEntity.getTestData() != null
                && testCaseEntity.getTestData().length > 0;
    }

    public static boolean isStepByStep(TestCaseEntity testCaseEntity) {
        return testCaseEntity.getTestScript() instanceof StepByStepScriptEntity;
    }

    public static boolean isBDD(TestCaseEntity testCaseEntity) {
        return testCaseEntity.getTestScript() instanceof BDDScriptEntity;
    }

    /**
     * Reads only the first script result, so callers must first make sure the array has at least
     * one element.
     */
    private static boolean isSourceType(TestResultEntity testResultEntity, TestExecutionStep.SourceType sourceType) {
        return sourceType.equals(testResultEntity.getTestScriptResults()[0].getSourceScriptType());
    }

    /**
     * True only when there is exactly one script result and its index is null; zero or two
     * results, or one result with an index, give false.
     */
    private static boolean isOneStepScriptResult(TestResultEntity testResultEntity) {
        TestScriptResultEntity[] testScriptResults = testResultEntity.getTestScriptResults();

        if (testScriptResults.length != 1) {
            return false;
        }

        TestScriptResultEntity testScriptResultEntity = testScriptResults[0];
        return testScriptResultEntity.getIndex() == null;
    }

}
