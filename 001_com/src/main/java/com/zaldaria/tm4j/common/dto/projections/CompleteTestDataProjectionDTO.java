/*
 * Describes one cell of a test case's data table: the test case id, the column by name and by
 * position, the row position and the cell's value. dataSetItemId links the cell to a dataset item,
 * and nothing here checks that colIndex matches columnName. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * One test data cell: column name and index, row index and value.
 */
public class CompleteTestDataProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer testCaseId;
    private String columnName;
    /**
     * Positions are Integers with no range check; this class does not say whether they count from
     * zero or one.
     */
    private Integer colIndex;
    private Integer rowIndex;
    private Integer dataSetItemId;
    /**
     * A String field, so numbers or dates are held as text.
     */
    private String value;

    @Override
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

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getColIndex() {
        return colIndex;
    }

    public void setColIndex(Integer colIndex) {
        this.colIndex = colIndex;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getDataSetItemId() {
        return dataSetItemId;
    }

    public void setDataSetItemId(Integer dataSetItemId) {
        this.dataSetItemId = dataSetItemId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
