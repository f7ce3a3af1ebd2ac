/*
 * Holds one option row of a custom field, set once by the constructor in CUSTOM_FIELD_OPTIONS
 * column order and exposed through plain getters with no Optional wrapping.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in the custom_field_options.csv
 */
public class CustomFieldOptionMigrationEntry {

    @NotNull
    private Long id;

    /**
     * Refers to a custom field by id; nothing in this class checks that the id exists.
     */
    @NotNull
    private Long customFieldId;

    @NotNull
    private Long index;

    /**
     * name must contain non-whitespace text, whereas the other fields only need to be non-null.
     */
    @NotBlank
    private String name;

    @NotNull
    private Boolean archived;

    public CustomFieldOptionMigrationEntry() {
    }

    public CustomFieldOptionMigrationEntry(Long id, Long customFieldId, Long index, String name, Boolean archived) {
        this.id = id;
        this.customFieldId = customFieldId;
        this.index = index;
        this.name = name;
        this.archived = archived;
    }

    public Long getId() {
        return id;
    }

    public Long getCustomFieldId() {
        return customFieldId;
    }

    public Long getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public Boolean getArchived() {
        return archived;
    }

    @Override
    public String toString() {
        return "CustomFieldOptionMigrationEntry(id=" + this.getId() + ", customFieldId=" + this.getCustomFieldId() + ", index=" + this.getIndex() + ", name=" + this.getName() + ", archived=" + this.getArchived() + ")";
    }
}
