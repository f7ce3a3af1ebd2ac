/*
 * Holds one step's description, expected result and test data text, its index and the id of the
 * script it belongs to. It does not implement EntityWithId itself; StepWithTestCaseProjectionDTO
 * extends it and adds that, plus callToTestId and projectId.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * A step of a step-by-step script; testCaseId is the test case it calls, if any.
 */
public class StepProjectionDTO {

    private Integer id;
    private String description;
    private String expectedResult;
    private String testData;
    /**
     * Integer position within the script, with no range or uniqueness check here.
     */
    private Integer index;
    private Integer stepByStepScriptId;
    private Integer testCaseId;

    /**
     * This getId is what StepWithTestCaseProjectionDTO inherits to satisfy EntityWithId, so
     * changing its name or return type breaks that subclass.
     */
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

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }
}
