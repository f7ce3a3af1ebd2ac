/*
 * Holds one changed field's name with its value before and after, plus the id of the change
 * history entry it belongs to, linked only by that Integer. Both values are held as Strings, and
 * nothing here compares them. Each field is a nullable wrapper or String with a plain getter and
 * setter.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * One changed field of a change history entry. customFieldType is set when the field is a
 * custom field.
 */
public class ChangeHistoryItemProjectionDTO {

    private Integer id;
    private Integer changeHistoryId;
    private String fieldName;
    private String originalValue;
    private String newValue;
    private String customFieldType;

    /**
     * This getId also satisfies EntityWithId for CompleteChangeHistoryItemProjectionDTO, which
     * extends this class without declaring its own, so changing its signature breaks that
     * subclass.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChangeHistoryId() {
        return changeHistoryId;
    }

    public void setChangeHistoryId(Integer changeHistoryId) {
        this.changeHistoryId = changeHistoryId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getCustomFieldType() {
        return customFieldType;
    }

    public void setCustomFieldType(String customFieldType) {
        this.customFieldType = customFieldType;
    }
}
