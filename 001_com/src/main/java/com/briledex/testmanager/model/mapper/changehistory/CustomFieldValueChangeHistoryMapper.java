/*
 * Records history for custom field values, turning each value into text through
 * CustomFieldValueChangeHistoryHelper. setOriginalValue has to run before addNewHistoryItem,
 * because that call reads the stored originalValue.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;

public class CustomFieldValueChangeHistoryMapper extends ChangeHistoryMapper {

    private final CustomFieldValueChangeHistoryHelper customFieldValueChangeHistoryHelper = new CustomFieldValueChangeHistoryHelper();

    public CustomFieldValueChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = CustomFieldValueChangeHistoryHelper.getChangeHistoryValue(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        CustomFieldValueEntity value = (CustomFieldValueEntity) newValue;
        // The history item takes the custom field's own name and type from the entity rather than
        // the fieldName given to the constructor.
        historyHandler.addNewHistoryItem(value.getCustomField().getName(), originalValue,
                CustomFieldValueChangeHistoryHelper.getChangeHistoryValue(newValue),
                value.getCustomField().getType());
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        CustomFieldValueEntity value = (CustomFieldValueEntity) entity;
        Object fieldValue = value.getCustomField().getType().getValue(value);
        // A deleted value that is null or renders as an empty string leaves no history entry.
        if (fieldValue == null || fieldValue.toString().isEmpty()) {
            return;
        }
        // Dates are formatted directly, while other types go through the helper, so single-choice
        // select lists record the option name and not the stored ID.
        if (value.getCustomField().getType().equals(CustomFieldEntity.CustomFieldType.DATE)) {
            fieldValue = CustomFieldValueChangeHistoryHelper.getDateFormated(fieldValue);
        } else {
            fieldValue = CustomFieldValueChangeHistoryHelper.getChangeHistoryValue(value);
        }
        historyHandler.addNewHistoryItem(value.getCustomField().getName(), fieldValue.toString(), null,
                value.getCustomField().getType());
    }
}
