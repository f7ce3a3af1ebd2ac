/*
 * Plain bean naming one test data column of a test case: the owning test case id, the column name
 * and its position index. All fields are nullable and nothing is validated.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * A test data column of a test case.
 */
public class TestDataColumnProjectionDTO {

    private Integer testCaseId;
    private String columnName;
    /**
     * Position of the column; nothing here checks its range or uniqueness.
     */
    private Integer index;

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
