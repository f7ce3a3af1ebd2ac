/*
 * Records history for an issue reference, storing the issue key instead of the numeric ID. Keys
 * are resolved through Jira's IssueManager, and the original key is kept until a new item or a
 * deletion is written.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;

public class IssueChangeHistoryMapper extends ChangeHistoryMapper {

    public IssueChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    private static String getIssueKey(Object issueId) {
        if (issueId == null) {
            return null;
        }
        IssueManager issueManager = ComponentAccessor.getComponent(IssueManager.class);
        // The ID is parsed from its string form, so a Long and a numeric String both work;
        // non-numeric text throws NumberFormatException.
        MutableIssue issue = issueManager.getIssueObject(Long.parseLong(issueId.toString()));
        // An ID that matches no issue records null instead of failing.
        return issue == null ? null : issue.getKey();
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = getIssueKey(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, getIssueKey(newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        // A deletion is recorded as the original key changing to null.
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
