/*
 * Maps a test result's script results into the "scriptResults" field as a list of field maps. The
 * nested mapper turns the status option into its name under "status" and adds trace links, but
 * drops id, sourceScriptType, testResult, sourceScriptId and attachments. The reverse direction
 * returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

public class TestScriptResultsMappingRule implements FieldMappingRule {

    private final IssueManager issueManager;

    public TestScriptResultsMappingRule(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    @Override
    public String getFieldName() {
        return "testScriptResults";
    }

    @Override
    public String getMappedFieldName() {
        return "scriptResults";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity,
        Method fieldGetterMethod)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // Throws ClassCastException for any entity other than a TestResultEntity.
        TestScriptResultEntity[] testScriptResults =
            ((TestResultEntity) entity).getTestScriptResults();
        // A result with no script results gives null rather than an empty list.
        if (testScriptResults.length == 0) {
            return null;
        }

        return createEntityMapper().mapAll(testScriptResults);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    private EntityMapper createEntityMapper() {
        FieldMappingRule[] mappingRules = {
            new OptionValueNameFieldMappingRule("testResultStatus", "status"),
            new SimpleTraceLinksMappingRule(issueManager)};
        EntityMapper result = new EntityMapper(mappingRules);
        // Unlike filter, reject removes the listed names and keeps every other mapped field.
        result = result.reject(new FieldMatcher(
            "id,sourceScriptType,testResult,sourceScriptId,attachments"));
        return result;
    }
}
