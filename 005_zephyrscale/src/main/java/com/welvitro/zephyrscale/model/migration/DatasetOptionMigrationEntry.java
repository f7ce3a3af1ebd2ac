/*
 * Holds one option row of a dataset, linked by datasetId, with its index and value. Fields are set
 * once by the constructor and read through plain getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in the dataset_options.csv
 */
public class DatasetOptionMigrationEntry {

    @NotNull
    private Long id;

    @NotNull
    private Long datasetId;

    @NotNull
    private Long index;

    /**
     * NotNull rather than NotBlank, so an empty option value passes validation and is returned as
     * stored.
     */
    @NotNull
    private String value;

    /**
     * Leaves every field null, which the constraints would reject if the object were validated.
     */
    public DatasetOptionMigrationEntry() {
    }

    public DatasetOptionMigrationEntry(Long id, Long datasetId, Long index, String value) {
        this.id = id;
        this.datasetId = datasetId;
        this.index = index;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Long getDatasetId() {
        return datasetId;
    }

    public Long getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DatasetOptionMigrationEntry(id=" + this.getId() + ", datasetId=" + this.getDatasetId() + ", index=" + this.getIndex() + ", value=" + this.getValue() + ")";
    }
}
