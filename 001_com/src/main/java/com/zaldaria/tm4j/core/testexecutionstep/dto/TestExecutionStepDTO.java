/*
 * Mutable bean describing a test execution step that is yet to be created: which execution and
 * status it gets, its position, and the script step it copies. It also carries that step's
 * description, test data and expected result, plus an optional parameter set id. It has no id of
 * its own, unlike TestExecutionStepProjectionDTO, and holds the source type as the
 * TestExecutionStep.SourceType enum rather than a String.
 */
package com.zaldaria.tm4j.core.testexecutionstep.dto;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;

/**
 * A test execution step to be created from one step of the test case's script.
 */
public class TestExecutionStepDTO {

    private Integer testExecutionId;
    /**
     * Status to give the new step, held as a bare id.
     */
    private Integer testExecutionStatusId;
    /**
     * Position of the step within its execution; nothing here checks uniqueness or a starting
     * value.
     */
    private Integer index;
    private Integer sourceScriptId;
    private TestExecutionStep.SourceType sourceScriptType;
    private String description;
    private String testData;
    private String expectedResult;
    /**
     * Nullable, and stays null unless set.
     */
    private Integer parameterSetId;

    public Integer getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(Integer testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Integer getTestExecutionStatusId() {
        return testExecutionStatusId;
    }

    public void setTestExecutionStatusId(Integer testExecutionStatusId) {
        this.testExecutionStatusId = testExecutionStatusId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSourceScriptId() {
        return sourceScriptId;
    }

    public void setSourceScriptId(Integer sourceScriptId) {
        this.sourceScriptId = sourceScriptId;
    }

    public TestExecutionStep.SourceType getSourceScriptType() {
        return sourceScriptType;
    }

    public void setSourceScriptType(TestExecutionStep.SourceType sourceScriptType) {
        this.sourceScriptType = sourceScriptType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTestData() {
        return testData;
    }

    public void setTestData(String testData) {
        this.testData = testData;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public Integer getParameterSetId() {
        return parameterSetId;
    }

    public void setParameterSetId(Integer parameterSetId) {
        this.parameterSetId = parameterSetId;
    }
}
