/*
 * Holds one option of a custom field: its owning customFieldId, position index, display name and
 * archived flag. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * An option of a select-list custom field.
 */
public class CustomFieldOptionProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer customFieldId;
    private Integer index;
    private String name;
    /**
     * Primitive boolean, unlike the wrapper flags elsewhere: it defaults to false and can never be
     * null, so unset and not archived look the same.
     */
    private boolean archived;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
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

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
