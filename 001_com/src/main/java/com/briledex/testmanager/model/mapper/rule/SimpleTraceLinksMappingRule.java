/*
 * Maps the trace links of an entity to a list of Jira issue keys under the name traceLinks, for
 * test cases, test results and test script results. Unlike the issueLinks variant, it returns null
 * only when the entity has no trace links at all. It skips links without an issue ID inside the
 * loop, so an entity whose links all lack one gets an empty list. Each issue ID is resolved
 * through IssueManager, and IDs with no issue are dropped. The reverse mapping returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.lang.model.UnknownEntityException;

import net.java.ao.RawEntity;

public class SimpleTraceLinksMappingRule implements FieldMappingRule {

    private final IssueManager issueManager;
    
    public SimpleTraceLinksMappingRule(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "traceLinks";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TraceLinkEntity[] traceLinks = getTraceLinks(entity);
        if (traceLinks.length == 0) {
            return null;
        }
        ArrayList<String> issueKeys = new ArrayList<>();
        for (TraceLinkEntity issueLink : traceLinks) {
            // Links without an issue ID (such as links to a page or URL) have no issue key and are skipped.
            if (issueLink.getIssueId() == null) {
                continue;
            }
            // The ID is converted to a Long for IssueManager; a null issue object, for example for
            // a removed issue, leaves the key out.
            MutableIssue issueObject = issueManager.getIssueObject(Long.valueOf(issueLink.getIssueId()));
            if (issueObject != null) {
                issueKeys.add(issueObject.getKey());
            }
        }
        return issueKeys;
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    /**
     * Returns the raw link array without filtering. Any other entity type gets a plain
     * RuntimeException, not the declared UnknownEntityException.
     */
    private TraceLinkEntity[] getTraceLinks(RawEntity<?> entity) throws UnknownEntityException {
        if (entity instanceof TestCaseEntity) {
            return ((TestCaseEntity)entity).getTraceLinks();
        } else if (entity instanceof TestResultEntity) {
            return ((TestResultEntity)entity).getTraceLinks();
        } else if (entity instanceof TestScriptResultEntity) {
            return ((TestScriptResultEntity)entity).getTraceLinks();
        } else {
            throw new RuntimeException();
        }
    }
}
