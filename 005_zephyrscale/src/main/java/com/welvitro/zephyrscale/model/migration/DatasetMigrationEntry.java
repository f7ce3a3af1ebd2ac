/*
 * Holds one dataset row of a project with its index and name, set once by the constructor in
 * DATASETS column order and read through plain getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in the datasets.csv
 */
public class DatasetMigrationEntry {

    @NotNull
    private Long id;

    @NotNull
    private Long projectId;

    @NotNull
    private Long index;

    /**
     * The only string field, and it must contain non-whitespace text.
     */
    @NotBlank
    private String name;

    /**
     * Leaves every field null, which the constraints would reject if the object were validated.
     */
    public DatasetMigrationEntry() {
    }

    public DatasetMigrationEntry(Long id, Long projectId, Long index, String name) {
        this.id = id;
        this.projectId = projectId;
        this.index = index;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Long getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DatasetMigrationEntry(id=" + this.getId() + ", projectId=" + this.getProjectId() + ", index=" + this.getIndex() + ", name=" + this.getName() + ")";
    }
}
