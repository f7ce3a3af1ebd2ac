/*
 * Compares a test result's stored result steps with a newly expanded list of test case steps and
 * reports three sets: steps to add, result steps to remove, and result steps paired with the step
 * that should update them. Adding and removing use a match on step id and parameter set id, and
 * BDD steps must also share an index. Updates go through a TestScriptMatcher that consumes each
 * step it matches, so within one call a step pairs with at most one result step.
 */
package com.zaldaria.tm4j.core.expandedstep.service.update;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

class TestScriptDiff {
    final List<ExpandedStepDTO> expandedStepDTOs;
    private final TestResultEntity testResult;
    private final boolean isBdd;

    public TestScriptDiff(
            TestResultEntity testResult,
            List<ExpandedStepDTO> expandedStepDTOs) {
        this.testResult = testResult;
        this.expandedStepDTOs = expandedStepDTOs;
        // When the test case's script is BDD, scriptResultsToUpdate matches every result step by
        // index, even if that result step's own source type is not BDD.
        this.isBdd = (testResult.getTestCase().getTestScript() instanceof BDDScriptEntity);
    }

    private static boolean isExpandedStepDtoEqualToTestScriptResult(
            ExpandedStepDTO expandedStepDTO,
            TestScriptResultEntity testScriptResult) {
        // A BDD step must also match on index. For any other step type, the step id and parameter
        // set id are enough, and under Objects.equals two nulls count as equal.
        if (expandedStepDTO.getType() == TestExecutionStep.SourceType.BDD) {
            return Objects.equals(expandedStepDTO.getIndex(), testScriptResult.getIndex()) &&
                    Objects.equals(expandedStepDTO.getId(), testScriptResult.getSourceScriptId()) &&
                    Objects.equals(expandedStepDTO.getParameterSetId(), testScriptResult.getParameterSetId());
        }
        return Objects.equals(expandedStepDTO.getId(), testScriptResult.getSourceScriptId()) &&
                Objects.equals(expandedStepDTO.getParameterSetId(), testScriptResult.getParameterSetId());
    }

    private static boolean shouldAddStep(
            ExpandedStepDTO expandedStepDTO,
            List<TestScriptResultEntity> testScriptResults) {
        // A step is added only when no existing result step matches it, so an empty result list
        // makes every step new.
        return testScriptResults.stream().noneMatch(testScriptResult -> isExpandedStepDtoEqualToTestScriptResult(expandedStepDTO, testScriptResult));
    }

    private static boolean shouldRemoveStep(
            TestScriptResultEntity testScriptResult,
            List<ExpandedStepDTO> expandedStepDTOs) {
        // A result step is removed only when no expanded step matches it.
        return expandedStepDTOs.stream().noneMatch(expandedStepDTO -> isExpandedStepDtoEqualToTestScriptResult(expandedStepDTO, testScriptResult));
    }

    public List<ExpandedStepDTO> getStepsToAdd() {
        List<TestScriptResultEntity> existingResultSteps = Arrays.asList(testResult.getTestScriptResults());
        return expandedStepDTOs.stream()
                .filter(calculatedStep -> shouldAddStep(calculatedStep, existingResultSteps))
                .collect(Collectors.toList());
    }

    public List<TestScriptResultEntity> getStepsToRemove() {
        // Plain text results keep no steps, so every existing result step is removed
        if (StepsUtils.isPlainText(testResult)) {
            return Arrays.asList(testResult.getTestScriptResults());
        }
        List<TestScriptResultEntity> existingResultSteps = Arrays.asList(testResult.getTestScriptResults());
        return existingResultSteps
                .stream()
                .filter(testScriptResult -> shouldRemoveStep(testScriptResult, expandedStepDTOs))
                .collect(Collectors.toList());
    }

    public Map<TestScriptResultEntity, ExpandedStepDTO> scriptResultsToUpdate() {
        Map<TestScriptResultEntity, ExpandedStepDTO> matchedScriptsToUpdate = new HashMap<>();
        // A new matcher is built on each call, so steps consumed by an earlier call are available
        // again.
        TestScriptMatcher matcher = new TestScriptMatcher(expandedStepDTOs);
        for (TestScriptResultEntity testScriptResult : testResult.getTestScriptResults()) {
            ExpandedStepDTO matchedTestCaseStep;

            // The result step is matched by index when either the script or the result step is
            // BDD. Otherwise it is matched by step id and test data id through StepID.
            if (isBdd || testScriptResult.getSourceScriptType() == TestExecutionStep.SourceType.BDD) {
                matchedTestCaseStep = matcher.findStepForBddScript(testScriptResult);
            } else {
                matchedTestCaseStep = matcher.findStepFor(testScriptResult);
            }

            // A result step with no remaining match is left out of the map rather than mapped to
            // null.
            if (matchedTestCaseStep != null) {
                matchedScriptsToUpdate.put(testScriptResult, matchedTestCaseStep);
            }
        }
        return matchedScriptsToUpdate;
    }

}
