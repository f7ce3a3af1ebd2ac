/*
 * Holds one custom field value for an entity, keyed by custom field, project, entity id and entity
 * type rather than by an id of its own. Fields are set by the constructor and read through plain
 * getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in the custom_field_values.csv
 */
public class CustomFieldValueMigrationEntry {

    @NotNull
    private Long customFieldId;

    @NotNull
    private Long projectId;

    @NotNull
    private Long entityId;

    @NotBlank
    private String entityType;

    /**
     * NotNull allows an empty value, and getValue returns it as stored, without the Optional
     * wrapping used for values in other entry classes.
     */
    @NotNull
    private String value;

    public CustomFieldValueMigrationEntry(Long customFieldId, Long projectId, Long entityId, String entityType, String value) {
        this.customFieldId = customFieldId;
        this.projectId = projectId;
        this.entityId = entityId;
        this.entityType = entityType;
        this.value = value;
    }

    public CustomFieldValueMigrationEntry() {
    }

    public Long getCustomFieldId() {
        return customFieldId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CustomFieldValueMigrationEntry(customFieldId=" + this.getCustomFieldId() + ", projectId=" + this.getProjectId() + ", entityId=" + this.getEntityId() + ", entityType=" + this.getEntityType() + ", value=" + this.getValue() + ")";
    }
}
