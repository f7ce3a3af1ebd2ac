package com.briledex.testmanager.model.mapper.changehistory;

/**
 * Records user keys as they are stored, so a later rename of the key can be applied to history
 * too.
 */
public class UserChangeHistoryMapper extends ChangeHistoryMapper {

    public UserChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    /**
     * Keys are recorded through toString. A null key stays null rather than becoming the text
     * "null".
     */
    private static String getChangeHistoryValue(Object userKey) {
        return userKey == null ? null : userKey.toString();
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
        // A deletion records the original key changing to null. The entity argument is not read.
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
