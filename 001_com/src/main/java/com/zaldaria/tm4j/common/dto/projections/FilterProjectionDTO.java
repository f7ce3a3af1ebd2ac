/*
 * Stores a saved filter: owner, name, whether it is shared and the query text, scoped to a project
 * by a Long id. getId implements EntityWithId, and the query String is kept as given, not parsed.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A saved filter.
 */
public class FilterProjectionDTO implements EntityWithId {

    private Integer id;
    private Long projectId;
    private String owner;
    private String name;
    private Boolean isPublic;
    private String query;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the wrapper, so null is possible when never set, and unboxing null throws
     * NullPointerException.
     */
    public Boolean isPublic() {
        return isPublic;
    }

    public void setPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
