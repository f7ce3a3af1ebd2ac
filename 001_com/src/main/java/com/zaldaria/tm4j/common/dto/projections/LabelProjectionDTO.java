/*
 * Holds a label's name and the Integer id of its project; getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A label of a project.
 */
public class LabelProjectionDTO implements EntityWithId {

    private Integer id;
    private String name;
    /**
     * Integer here, while some other DTOs hold projectId as Long; convert before comparing across
     * them.
     */
    private Integer projectId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }
}
