/*
 * Records project version changes as text produced by ProjectVersionChangeHistoryFormatter. Both
 * the original and the new value go through the same formatting, and deletions leave no entry.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.mapper.changehistory.formatter.ProjectVersionChangeHistoryFormatter;

public class JiraProjectVersionChangeHistoryMapper extends ChangeHistoryMapper {

    public JiraProjectVersionChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    /**
     * A new formatter is created on each call, so no formatting state carries over between values.
     */
    private static String formatValue(Object originalValue) {
        return new ProjectVersionChangeHistoryFormatter().format(originalValue);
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
        // Deletion is not recorded in history
    }
}
