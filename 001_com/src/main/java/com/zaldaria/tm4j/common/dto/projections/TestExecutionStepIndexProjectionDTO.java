/*
 * Plain bean tying a test execution step id to its position index, its test execution id and its
 * parameter set id. All four are nullable Integers without checks.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * The position of a test execution step and its test data row.
 */
public class TestExecutionStepIndexProjectionDTO {

    private Integer id;
    private Integer index;
    private Integer testExecutionId;
    private Integer parameterSetId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(Integer testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Integer getParameterSetId() {
        return parameterSetId;
    }

    public void setParameterSetId(Integer parameterSetId) {
        this.parameterSetId = parameterSetId;
    }
}
