/*
 * Defines a custom field of a project: its position index, name, type, category, description and
 * two flags, required and archived. Option rows point back to it through their customFieldId.
 * getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A custom field definition row.
 */
public class CustomFieldProjectionDTO implements EntityWithId {

    private Integer id;
    /**
     * Long, as in CommentProjectionDTO, while DatasetProjectionDTO and others use Integer; compare
     * across them by numeric value, not equals().
     */
    private Long projectId;
    private Integer index;
    private String name;
    /**
     * Type and category are free Strings; no set of allowed values is enforced here.
     */
    private String type;
    private String category;
    private String description;
    private Boolean required;
    private Boolean archived;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns Boolean, so null is possible when never set, and unboxing that null throws
     * NullPointerException.
     */
    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean isArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }
}
