/*
 * Read-only rule that gives each test result of one test case, identified by its key, a list of
 * {issueId, issueKey} maps. The list covers the issue links attached to the result itself and
 * those attached to any of its script results. The first read runs two joined queries over all
 * results of that test case and fills a multimap keyed by test result ID; later reads only look
 * up. Writing returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.google.common.collect.HashMultimap;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

public class TestResultIssueLinksMappingRule implements FieldMappingRule {
    private final ActiveObjects ao;
    private final String testCaseKey;
    private final IssueManager issueManager;
    /**
     * The set semantics of HashMultimap merge identical maps. If a result and one of its steps
     * link the same issue, it appears once.
     */
    private final HashMultimap<Integer, Map<String, Object>> issuesByTestResultId = HashMultimap.create();
    /**
     * Guards the one-time load in init for the life of this instance.
     */
    private boolean initialized;

    public TestResultIssueLinksMappingRule(ActiveObjects ao, IssueManager issueManager, String testCaseKey) {
        this.ao = ao;
        this.testCaseKey = testCaseKey;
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
        init();
        // The set is copied into a list. A result with no issue links yields an empty list, and
        // the order is not defined.
        return new ArrayList<>(issuesByTestResultId.get(((TestResultEntity) entity).getID()));
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    private void init() {
        if (initialized) return;
        // The flag is set before the queries run, so if a query throws, later calls do not retry
        // and read whatever was indexed.
        initialized = true;
        // Links attached directly to a test result, joined through the result to its test case so
        // that only the given case key matches. Rows with a null ISSUE_ID are excluded.
        Query testResultIssueLinksQuery = Query.select("ID,ISSUE_ID,TEST_RESULT_ID").
                from(TraceLinkEntity.class).
                alias(TraceLinkEntity.class, "issueLink").
                alias(TestResultEntity.class, "testResult").
                alias(TestCaseEntity.class, "testCase").
                join(TestResultEntity.class, "testResult.ID = issueLink.TEST_RESULT_ID").
                join(TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID").
                where("issueLink.ISSUE_ID IS NOT NULL AND testCase.KEY = ?", testCaseKey);

        ao.stream(TraceLinkEntity.class, testResultIssueLinksQuery, new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity traceLinkEntity) {
                // Keyed by the result's ID, the same key the read path uses.
                issuesByTestResultId.put(traceLinkEntity.getTestResult().getID(),
                        getIssueKey(traceLinkEntity.getIssueId()));
            }
        });

        // Links attached to script results need one more join, from the script result to its
        // parent test result, before reaching the test case.
        Query testScriptResultIssueLinksQuery = Query.select("ID,ISSUE_ID,TEST_SCRIPT_RESULT_ID").
                from(TraceLinkEntity.class).
                alias(TraceLinkEntity.class, "issueLink").
                alias(TestResultEntity.class, "testResult").
                alias(TestScriptResultEntity.class, "testScriptResult").
                alias(TestCaseEntity.class, "testCase").
                join(TestScriptResultEntity.class, "testScriptResult.ID = issueLink.TEST_SCRIPT_RESULT_ID").
                join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID").
                join(TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID").
                where("issueLink.ISSUE_ID IS NOT NULL AND testCase.KEY = ?", testCaseKey);

        ao.stream(TraceLinkEntity.class, testScriptResultIssueLinksQuery, new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity traceLinkEntity) {
                // Keyed by the parent test result ID, so step links merge into the same list as
                // the result's own links.
                issuesByTestResultId.put(traceLinkEntity.getTestScriptResult().getTestResult().getID(),
                        getIssueKey(traceLinkEntity.getIssueId()));
            }
        });
    }

    /**
     * Builds one list element. A missing issue still yields a map, with issueKey null, so the link
     * is kept. ID "10001" for an issue whose key is "PROJ-7" gives {issueId "10001", issueKey
     * "PROJ-7"}. Non-numeric text makes Long.valueOf throw NumberFormatException; null IDs are
     * excluded by both queries.
     */
    private Map<String, Object> getIssueKey(String issueId) {
        Map<String, Object> map = new HashMap<>();
        map.put("issueId", issueId);
        MutableIssue issueObject = issueManager.getIssueObject(Long.valueOf(issueId));
        map.put("issueKey", issueObject == null ? null : issueObject.getKey());
        return map;
    }
}
