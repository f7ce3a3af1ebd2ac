/*
 * Builds a comparison key that pairs a step id with an optional test data id, from either an
 * expanded test case step or a stored result step, so that the two can be matched with equals.
 */
package com.zaldaria.tm4j.core.expandedstep.service.update;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

class StepID {
    public final Integer testCaseStepId;
    public final Integer testDataId;

    public StepID(ExpandedStepDTO step) {
        this.testCaseStepId = step.getId();
        // A step with no step group gets a null test data id, which matches only another null test
        // data id.
        this.testDataId = step.getStepGroup() != null ? Integer.valueOf(step.getStepGroup().getID()) : null;
    }

    public StepID(TestScriptResultEntity resultStep) {
        this.testCaseStepId = resultStep.getSourceScriptId();
        this.testDataId = resultStep.getParameterSetId();
    }

    @Override
    public boolean equals(Object object) {
        StepID anotherStepID = (StepID) object;
        // Ids are compared by int value, so separate Integer objects holding the same number still
        // match. For example, step 7 with test data 3 matches step 7 with test data 3, but not
        // step 7 with no test data.
        if (this.testCaseStepId.intValue() == anotherStepID.testCaseStepId.intValue()) {
            if (this.testDataId == null && anotherStepID.testDataId == null) {
                return true;
            }
            return this.testDataId != null &&
                    anotherStepID.testDataId != null &&
                    this.testDataId.intValue() == anotherStepID.testDataId.intValue();
        }
        return false;
    }
}
