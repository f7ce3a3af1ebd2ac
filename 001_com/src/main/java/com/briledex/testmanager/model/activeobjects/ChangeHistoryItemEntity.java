/*
 * Active Objects entity for a single field change within a ChangeHistoryEntity, holding the field
 * name, the old and new values as strings, and a custom field type.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("ChangeHistoryItem")
public interface ChangeHistoryItemEntity extends Entity {

    public ChangeHistoryEntity getChangeHistory();

    public void setChangeHistory(ChangeHistoryEntity historyEntity);

    public String getFieldName();

    public void setFieldName(String fieldName);

    public String getOriginalValue();

    /**
     * Unlimited string length lets the old and new values grow past the default column size; the
     * setter below carries the same annotation.
     */
    @StringLength(StringLength.UNLIMITED)
    public void setOriginalValue(String originalValue);

    public String getNewValue();

    @StringLength(StringLength.UNLIMITED)
    public void setNewValue(String newValue);

    public CustomFieldEntity.CustomFieldType getCustomFieldType();

    public void setCustomFieldType(CustomFieldEntity.CustomFieldType customFieldType);
}
