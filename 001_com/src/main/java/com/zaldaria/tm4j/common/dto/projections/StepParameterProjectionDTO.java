/*
 * Joins a step (stepId) to a test case parameter (testCaseParameterId) and holds the value the
 * step supplies; getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * The value a step gives to a test case parameter.
 */
public class StepParameterProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer stepId;
    /**
     * Holds only the number of a TestCaseParameterProjectionDTO id, not the parameter itself.
     */
    private Integer testCaseParameterId;
    /**
     * Stored as a String whatever the parameter means; null when never set.
     */
    private String value;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public Integer getTestCaseParameterId() {
        return testCaseParameterId;
    }

    public void setTestCaseParameterId(Integer testCaseParameterId) {
        this.testCaseParameterId = testCaseParameterId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
