package com.briledex.testmanager.model.mapper.changehistory;

/**
 * Turns the old and new value of one field into history items. The old value is captured with
 * setOriginalValue before the field changes; subclasses keep the constructor
 * (ChangeHistoryHandler, String), which the field mappers call by reflection.
 */
public abstract class ChangeHistoryMapper {

    protected final ChangeHistoryHandler historyHandler;
    protected final String fieldName;
    /**
     * Not final, because setOriginalValue fills it before the new value is compared.
     */
    protected String originalValue;

    public ChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        this.historyHandler = historyHandler;
        this.fieldName = fieldName;
    }

    /**
     * Takes the raw old field value. Subclasses turn it into the string that history stores.
     */
    public abstract void setOriginalValue(Object originalValue);

    public abstract void addNewHistoryItem(Object newValue);

    public abstract void addDeletionHistoryItem(Object entity);
}
