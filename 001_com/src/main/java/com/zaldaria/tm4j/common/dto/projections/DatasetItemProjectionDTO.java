/*
 * Names one item of a dataset and places it by index within the dataset given by datasetId; getId
 * implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * One item of a dataset, in index order.
 */
public class DatasetItemProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer datasetId;
    /**
     * Integer position with no range or uniqueness check; ordering by it is left to the code that
     * reads these rows.
     */
    private Integer index;
    private String name;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(Integer datasetId) {
        this.datasetId = datasetId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
