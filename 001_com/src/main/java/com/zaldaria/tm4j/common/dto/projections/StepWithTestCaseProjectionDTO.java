package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A step row with the test case that owns its script. callToTestId is the test case the step
 * calls, if any.
 */
public class StepWithTestCaseProjectionDTO extends StepProjectionDTO implements EntityWithId {

    /**
     * getId is inherited from StepProjectionDTO and satisfies EntityWithId. projectId is a Long
     * here.
     */
    private Integer callToTestId;
    private Long projectId;

    public Integer getCallToTestId() {
        return callToTestId;
    }

    public void setCallToTestId(Integer callToTestId) {
        this.callToTestId = callToTestId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
