/*
 * Records changes to an option value entity. It stores the option's i18n key when one exists, and
 * otherwise its name. A deletion records the original text changing to null.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

public class OptionValueChangeHistoryMapper extends ChangeHistoryMapper {

    public OptionValueChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    private static String getChangeHistoryValue(Object entity) {
        if (entity == null) {
            return null;
        }
        OptionValueEntity optionValue = (OptionValueEntity) entity;
        // The i18n key takes priority, so history keeps the untranslated key rather than localized
        // text; the name is used only when the key is null.
        return optionValue.getI18nKey() == null ? optionValue.getName() : optionValue.getI18nKey();
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = getChangeHistoryValue(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, getChangeHistoryValue(newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
