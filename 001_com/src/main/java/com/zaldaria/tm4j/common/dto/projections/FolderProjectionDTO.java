/*
 * Places a folder in a tree: parentId links it to another folder's id, index gives its position,
 * and type and projectId scope it. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A folder row; parentId is null for a root folder.
 */
public class FolderProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer projectId;
    private Integer index;
    /**
     * Free String; no set of allowed values is enforced here.
     */
    private String type;
    private String name;
    /**
     * Only an id, not a reference, so rebuilding the tree means looking up each parentId among the
     * folder rows.
     */
    private Integer parentId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
