package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A step row with the test case that owns its script. callToTestId is the test case the step
 * calls, if any.
 */
public class StepWithTestCaseProjectionDTO implements EntityWithId {

    private Integer id;
    private String description;
    private String expectedResult;
    private String testData;
    private Integer index;
    private Integer stepByStepScriptId;
    private Integer callToTestId;
    private Integer testCaseId;
    private Long projectId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public String getTestData() {
        return testData;
    }

    public void setTestData(String testData) {
        this.testData = testData;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getStepByStepScriptId() {
        return stepByStepScriptId;
    }

    public void setStepByStepScriptId(Integer stepByStepScriptId) {
        this.stepByStepScriptId = stepByStepScriptId;
    }

    public Integer getCallToTestId() {
        return callToTestId;
    }

    public void setCallToTestId(Integer callToTestId) {
        this.callToTestId = callToTestId;
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
