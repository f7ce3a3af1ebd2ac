/*
 * Records date field changes in change history as formatted text: the original date is formatted
 * when it is set, and each history item pairs that text with the formatted new date, or with null
 * when the entity is deleted.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.mapper.changehistory.formatter.DateFieldChangeHistoryFormatter;

public class DateFieldChangeHistoryMapper extends ChangeHistoryMapper {

    public DateFieldChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    /**
     * A new formatter is made on every call, and a null date gives null.
     */
    private static String formatValue(Object date) {
        return new DateFieldChangeHistoryFormatter().format(date);
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = formatValue(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, formatValue(newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
