/*
 * Maps a stored Jira issue id, read from the field named at construction, to that issue's key
 * under issueKey, using the IssueManager given there; a null id gives null, and writing back
 * yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a stored Jira issue id to the issue key, published as issueKey.
 */
public class IssueIdFieldMappingRule implements FieldMappingRule {

    private final IssueManager issueManager;
    private final String fieldName;

    public IssueIdFieldMappingRule(IssueManager issueManager, String fieldName) {
        this.issueManager = issueManager;
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String getMappedFieldName() {
        return "issueKey";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The id is read as any object and parsed from its text, so a Long and a numeric string
        // both work; text that is not a whole number throws NumberFormatException.
        Object issueId = fieldGetterMethod.invoke(entity);
        if (issueId == null) {
            return null;
        }
        // An issue that no longer exists gives no key.
        MutableIssue issue = issueManager.getIssueObject(Long.valueOf(issueId.toString()));
        return issue == null ? null : issue.getKey();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so a key is never turned back into an id here.
        return null;
    }
}
