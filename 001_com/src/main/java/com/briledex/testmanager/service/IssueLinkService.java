/*
 * Lists, creates and deletes trace links between issues and test cases or test results. When
 * TestCaseEntity carries SaveHistory, it also records issue link changes in the test case's change
 * history. Reads map entities to field maps filtered by a FieldMatcher, which falls back to a
 * default field list when no fields are requested. Creates go through DTOMapper and TraceLinksDAO,
 * deletes go straight to ActiveObjects, and the grouping query is left to TraceLinkRepository.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestScriptFieldMappingRule;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class IssueLinkService {

    /**
     * Used whenever a caller passes no field list, so reads return exactly these four keys by
     * default.
     */
    private final FieldMatcher defaultFieldMatcher;
    private final ActiveObjects activeObjects;
    private final DTOMapper<TraceLinkEntity, Integer> dtoMapper;
    private final UserManager userManager;
    // used for creating change history items
    private final IssueManager issueManager;

    private final TraceLinksDAO traceLinksDAO;
    private final TraceLinkRepository traceLinkRepository;


    @Autowired
    public IssueLinkService(ActiveObjects activeObjects, DTOMapper<TraceLinkEntity, Integer> dtoMapper,
                            UserManager userManager, IssueManager issueManager, TraceLinksDAO traceLinksDAO, TraceLinkRepository traceLinkRepository) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.userManager = userManager;
        this.issueManager = issueManager;
        this.traceLinksDAO = traceLinksDAO;
        this.traceLinkRepository = traceLinkRepository;
        defaultFieldMatcher = new FieldMatcher("id,issueId,testCaseId,testResultId");
    }

    /**
     * Returns only links that point to a test case, and only to test cases that are not archived;
     * the join on TEST_CASE_ID is what allows the ARCHIVED filter.
     */
    public List<Map<String, Object>> getTestCaseLinks(String issueId, String fields) {
        Query query = new SteroidedQuery(
                Query
                        .select("ID")
                        .from(TraceLinkEntity.class)
                        .alias(TraceLinkEntity.class, "issueLink")
                        .alias(TestCaseEntity.class, "testCase")
                        .join(TestCaseEntity.class, "issueLink.TEST_CASE_ID = testCase.ID")
                        .where("issueLink.ISSUE_ID = ? AND issueLink.TEST_CASE_ID IS NOT NULL AND testCase.ARCHIVED = ?", issueId, false)
        )
                .orderBy("issueLink.ID");
        TraceLinkEntity[] traceLinkEntities = activeObjects.find(TraceLinkEntity.class, query);

        /*
         * Ensure that we won't send multiple links for the same test case
         */
        HashMap<String, TraceLinkEntity> issueLinksByTestCaseId = new HashMap<>();
        // Keys are test case keys, and rows arrive ordered by link ID, so a later link replaces an
        // earlier one. If links 5 and 9 both point to test case X, only link 9 is returned. The
        // output follows HashMap order, not ID order.
        for (TraceLinkEntity issueLinkEntity : traceLinkEntities) {
            issueLinksByTestCaseId.put(issueLinkEntity.getTestCase().getKey(), issueLinkEntity);
        }

        // The extra rules add test script and label data to each mapped link.
        return new EntityMapper()
                .filter(inferFieldMatcher(fields))
                .mapAll(issueLinksByTestCaseId.values().toArray(new TraceLinkEntity[0]), new TestScriptFieldMappingRule(), new LabelsFieldMappingRule());
    }

    /**
     * Unlike getTestCaseLinks, there is no dedup, no archive filter and no ordering.
     */
    public List<Map<String, Object>> getTestResultLinks(String id, String fields) {
        TraceLinkEntity[] traceLinkEntities = activeObjects.find(TraceLinkEntity.class, Query.select().where("ISSUE_ID = ? AND TEST_RESULT_ID IS NOT NULL", id));
        return new EntityMapper().filter(inferFieldMatcher(fields)).mapAll(traceLinkEntities);
    }

    /**
     * Each input map becomes one link entity, and its ID is added to the result in input order as
     * a map under "id". Each link also adds an issue item with no old value and the issue key as
     * new value. All items are saved in one history entry against the last link's test case,
     * before TraceLinksDAO saves the links.
     */
    public List<Map<String, Object>> createIssueLinks(List<Map<String, Object>> issueLinksFields) {
        ArrayList<Map<String, Object>> createdIds = new ArrayList<>();
        ArrayList<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        ChangeHistoryHandler handler = null;

        if (TestCaseEntity.class.isAnnotationPresent(SaveHistory.class)) {
            handler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ISSUE);
        }

        TestCaseEntity testCase = null;

        for (Map<String, Object> issueLinksField : issueLinksFields) {
            TraceLinkEntity traceLinkEntity = dtoMapper.mapFields(TraceLinkEntity.class, issueLinksField);
            traceLinkEntities.add(traceLinkEntity);
            testCase = traceLinkEntity.getTestCase();
            createdIds.add(ImmutableMap.of("id", traceLinkEntity.getID()));
            addChangeHistoryItem(handler, traceLinkEntity.getTestCase(), traceLinkEntity.getIssueId(), false);
        }

        // testCase holds the test case of the last link in the input, so a null there skips saving
        // the whole history even if earlier links had test cases.
        if (testCase != null) {
            handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE, getUserKey(), testCase);
        }

        traceLinksDAO.save(traceLinkEntities);
        return createdIds;
    }

    /**
     * Mirrors createIssueLinks: the history items carry the issue key as old value and null as new
     * value. The history is saved against the last loaded link's test case before the links are
     * deleted.
     */
    public void deleteIssueLinks(List<Integer> ids) {
        TraceLinkEntity[] issueLinkEntities = activeObjects.get(TraceLinkEntity.class, ids.toArray(new Integer[0]));
        ChangeHistoryHandler handler = null;

        if (TestCaseEntity.class.isAnnotationPresent(SaveHistory.class)) {
            handler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ISSUE);
        }

        TestCaseEntity testCase = null;
        for (TraceLinkEntity issueLink : issueLinkEntities) {
            testCase = issueLink.getTestCase();
            addChangeHistoryItem(handler, issueLink.getTestCase(), issueLink.getIssueId(), true);
        }

        if (testCase != null) {
            handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE, getUserKey(), testCase);
        }

        activeObjects.delete(issueLinkEntities);
    }

    public ListMultimap<Integer, Map<String, Object>> getIssueLinkIdAndIssueIdGroupedByTestCaseIds(List<Integer> testCaseIds) {
        return traceLinkRepository.getIssueLinkIdAndIssueIdGroupedByTestCaseIds(testCaseIds);
    }

    /**
     * Does nothing when history is off or the link has no test case. issueId must be a numeric
     * issue ID, since Long.valueOf throws NumberFormatException otherwise. The issue key, not the
     * ID, is what goes into the history item.
     */
    private void addChangeHistoryItem(ChangeHistoryHandler handler, TestCaseEntity testCase, String issueId, boolean isDeletion) {
        if (handler != null && testCase != null) {
            MutableIssue issue = issueManager.getIssueObject(Long.valueOf(issueId));
            if (isDeletion) {
                handler.addNewHistoryItem(ChangeHistoryEntity.HistoryType.ISSUE.name(), issue.getKey(), null);
            } else {
                handler.addNewHistoryItem(ChangeHistoryEntity.HistoryType.ISSUE.name(), null, issue.getKey());
            }
        }
    }

    private String getUserKey() {
        return userManager.getRemoteUser().getUserKey().toString();
    }

    /**
     * A non-null list is parsed fresh on every call, in the same comma-separated form as the
     * default.
     */
    private FieldMatcher inferFieldMatcher(String fields) {
        return fields == null ? defaultFieldMatcher : new FieldMatcher(fields);
    }
}
