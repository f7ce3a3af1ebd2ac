package com.zaldaria.tm4j.core.expandedstep.service.update;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stateful matcher. Every successful find removes the returned step, so one instance pairs each
 * step with at most one result.
 */
class TestScriptMatcher {
    private final List<ExpandedStepDTO> steps;

    public TestScriptMatcher(List<ExpandedStepDTO> steps) {
        // The list is copied so that removals do not change the caller's list.
        this.steps = new ArrayList<>(steps);
    }

    /**
     * Finds the test case step matching the given result step and removes it from the remaining steps.
     *
     * @param testScriptResult test script result step to find the matching test case step
     * @return matching test case step
     */
    public ExpandedStepDTO findStepFor(TestScriptResultEntity testScriptResult) {
        for (ExpandedStepDTO step : steps) {
            if (areTheSameStep(testScriptResult, step)) {
                // Removing and then returning at once avoids a ConcurrentModificationException
                // from the loop's iterator.
                steps.remove(step);
                return step;
            }
        }
        return null;
    }

    public ExpandedStepDTO findStepForBddScript(TestScriptResultEntity testScriptResult) {
        for (ExpandedStepDTO step : steps) {
            // Only the index is compared, so IDs and parameter sets are ignored for BDD steps.
            if (Objects.equals(step.getIndex(), testScriptResult.getIndex())) {
                steps.remove(step);
                return step;
            }
        }
        return null;
    }

    private boolean areTheSameStep(TestScriptResultEntity resultStep, ExpandedStepDTO step) {
        StepID stepResultID = new StepID(resultStep);
        StepID testCaseStepID = new StepID(step);
        return stepResultID.equals(testCaseStepID);
    }
}
