package com.zaldaria.tm4j.common.dto.projections;

/**
 * One value of a test data column; dataSetItemId is set when the value
 * comes from a dataset.
 */
public class TestDataValueProjectionDTO {

    private Integer id;
    private String value;
    /**
     * An Integer, so a value that comes from no dataset can carry null here rather than zero.
     */
    private Integer dataSetItemId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getDataSetItemId() {
        return dataSetItemId;
    }

    public void setDataSetItemId(Integer dataSetItemId) {
        this.dataSetItemId = dataSetItemId;
    }
}
