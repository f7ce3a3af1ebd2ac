/*
 * Plain bean linking a test data row id to the id of its test case. Both are nullable Integers
 * with plain accessors.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * A test data row of a test case.
 */
public class TestDataProjectionDTO {

    private Integer id;
    private Integer testCaseId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }
}
