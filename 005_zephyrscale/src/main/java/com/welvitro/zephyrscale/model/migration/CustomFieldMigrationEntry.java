/*
 * Holds one custom field definition row for a project, fixed by the constructor in CUSTOM_FIELDS
 * column order and read through getters. Most getters return the stored value; only description is
 * wrapped as an Optional.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.Optional;

/**
 * Represents an entry in the custom_fields.csv
 */
public class CustomFieldMigrationEntry {

    @NotNull
    private Long id;

    @NotNull
    private Long projectId;

    @NotNull
    private Long index;

    @NotBlank
    private String name;

    /**
     * type and category are free text, limited only to being non-blank, not to any fixed set of
     * values.
     */
    @NotBlank
    private String type;

    @NotBlank
    private String category;

    /**
     * NotNull allows an empty description, and the getter routes it through
     * MigrationEntryUtil.optionalString.
     */
    @NotNull
    private String description;

    /**
     * These are boxed Booleans: NotNull catches a missing value, but on a row that was never
     * validated the getters can return null, and unboxing that null throws NullPointerException.
     */
    @NotNull
    private Boolean required;

    @NotNull
    private Boolean archived;

    public CustomFieldMigrationEntry() {
    }

    public CustomFieldMigrationEntry(Long id, Long projectId, Long index, String name, String type, String category, String description, Boolean required, Boolean archived) {
        this.id = id;
        this.projectId = projectId;
        this.index = index;
        this.name = name;
        this.type = type;
        this.category = category;
        this.description = description;
        this.required = required;
        this.archived = archived;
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

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public Optional<String> getDescription() {
        return MigrationEntryUtil.optionalString(description);
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getArchived() {
        return archived;
    }

    @Override
    public String toString() {
        return "CustomFieldMigrationEntry(id=" + this.getId() + ", projectId=" + this.getProjectId() + ", index=" + this.getIndex() + ", name=" + this.getName() + ", type=" + this.getType() + ", category=" + this.getCategory() + ", description=" + this.getDescription() + ", required=" + this.getRequired() + ", archived=" + this.getArchived() + ")";
    }
}
