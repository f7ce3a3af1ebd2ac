/*
 * Names a dataset of a project and gives its index; item rows refer back to it by datasetId. getId
 * implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A dataset of a project.
 */
public class DatasetProjectionDTO implements EntityWithId {

    private Integer id;
    /**
     * Integer here, unlike the Long projectId of CustomFieldProjectionDTO; Integer.equals(Long) is
     * false even for equal numbers.
     */
    private Integer projectId;
    private Integer index;
    private String name;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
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
