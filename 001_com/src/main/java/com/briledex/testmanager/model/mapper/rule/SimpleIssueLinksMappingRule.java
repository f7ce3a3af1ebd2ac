/*
 * Maps the trace links of an entity to a list of Jira issue keys, reading the traceLinks field and
 * publishing it as issueLinks. Links without an issue ID are filtered out first. Each remaining ID
 * is resolved through IssueManager, and IDs that resolve to no issue are dropped. Test cases, test
 * results and test script results are accepted, and any other entity type throws. The reverse
 * mapping returns null.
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
import java.util.Arrays;

import javax.lang.model.UnknownEntityException;

import net.java.ao.RawEntity;

public class SimpleIssueLinksMappingRule implements FieldMappingRule {

    private final IssueManager issueManager;
    
    public SimpleIssueLinksMappingRule(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "issueLinks";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TraceLinkEntity[] issueLinks = getIssueLinks(entity);
        if (issueLinks.length == 0) {
            return null;
        }
        ArrayList<String> issueKeys = new ArrayList<>();
        for (TraceLinkEntity issueLink : issueLinks) {
            // The ID is converted to a Long for IssueManager, and an ID with no matching issue
            // yields null, which is skipped below.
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
     * An unsupported entity type gets a plain RuntimeException, not the declared
     * UnknownEntityException.
     */
    private TraceLinkEntity[] getIssueLinks(RawEntity<?> entity) throws UnknownEntityException {
        TraceLinkEntity[] traceLinkEntities;
        if (entity instanceof TestCaseEntity) {
            traceLinkEntities = ((TestCaseEntity)entity).getTraceLinks();
        } else if (entity instanceof TestResultEntity) {
            traceLinkEntities = ((TestResultEntity)entity).getTraceLinks();
        } else if (entity instanceof TestScriptResultEntity) {
            traceLinkEntities = ((TestScriptResultEntity)entity).getTraceLinks();
        } else {
            throw new RuntimeException();
        }
        // Removing links with a null issue ID here is what lets the loop above convert each ID
        // without a null check.
        return Arrays.stream(traceLinkEntities).filter(traceLinkEntity -> traceLinkEntity.getIssueId() != null).toArray(TraceLinkEntity[]::new);
    }
}
