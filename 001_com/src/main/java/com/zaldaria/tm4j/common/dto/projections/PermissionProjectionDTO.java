/*
 * Holds a permission's key, type and parameter as free Strings, scoped to a project by an Integer
 * id; getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A permission row.
 */
public class PermissionProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer projectId;
    /**
     * Any String is accepted, including null; no set of known keys is enforced here.
     */
    private String key;
    private String type;
    /**
     * Stored as given, independent of key and type; nothing here validates it.
     */
    private String parameter;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
