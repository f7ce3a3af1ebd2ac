/*
 * Narrows report data to the scope chosen by a FilterParameter: a set of test-case folders, a
 * saved Jira issue filter, or, for any other type, no narrowing. Each public method checks the
 * filter type and, when scoped, builds an Active Objects query with an IN clause on folder IDs or
 * on linked issue IDs. It then hands that query and a row callback to TestResultReportFilter; for
 * unscoped types it calls that delegate's unscoped variant with a field list instead. The
 * callbacks collect rows into the maps, multimaps or sets that are returned. For a saved filter,
 * the Jira search runs as the current user, and the matching issue IDs become strings used against
 * issueLink.ISSUE_ID; an empty result skips the query and yields an empty collection.
 */
package com.briledex.testmanager.service.report.filter;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.jira.bc.JiraServiceContext;
import com.atlassian.jira.bc.JiraServiceContextImpl;
import com.atlassian.jira.bc.filter.SearchRequestService;
import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.search.SearchException;
import com.atlassian.jira.issue.search.SearchRequest;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.web.bean.PagerFilter;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.FilterParameter;
import com.briledex.testmanager.service.report.SteroidedQuery;
import com.briledex.testmanager.utils.CompatibilityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

/**
 * Keeps no mutable state between calls, so each method reads the filter parameter again. With a
 * saved-filter scope, every method that needs issue IDs runs the Jira search anew.
 */
public class ExtendedReportFilter {

    /**
     * The delegate that streams entities. It receives either a prebuilt scoped Query or, on the
     * unscoped path, a plain field list.
     */
    private final TestResultReportFilter testResultReportFilter;
    /**
     * getType picks the branch in every method. getValueList supplies folder IDs for FOLDER,
     * getValue is parsed as the saved filter's numeric ID, and getLastTestResult is a nullable
     * Boolean.
     */
    private final FilterParameter filterParameter;
    private final SearchRequestService searchRequestService;
    private final SearchService searchService;
    /**
     * Used both to load the saved filter and to run its search, so the issue set is the one this
     * user's search returns.
     */
    private final ApplicationUser currentUser;

    public ExtendedReportFilter(
            TestResultReportFilter testResultReportFilter,
            FilterParameter filterParameter,
            SearchRequestService searchRequestService,
            SearchService searchService,
            ApplicationUser currentUser) {

        this.testResultReportFilter = testResultReportFilter;
        this.filterParameter = filterParameter;
        this.searchRequestService = searchRequestService;
        this.searchService = searchService;
        this.currentUser = currentUser;
    }

    /**
     * Only a FOLDER scope narrows owners: the query takes non-archived, latest-version test cases
     * in the chosen folders. Every other type, a saved filter included, falls through to the
     * unscoped delegate call.
     */
    public Collection<String> getUserKeys() {
        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            List<Integer> folderIdList = filterParameter.getValueList();
            Query query = getTestCaseQueryByFolderIds("ID,OWNER", folderIdList, true);
            return testResultReportFilter.getTestCaseOwners(query);
        }

        return testResultReportFilter.getTestCaseOwners();
    }

    /**
     * Same folder scoping as getUserKeys, but the query reads COMPONENT_ID in place of OWNER.
     */
    public Collection<String> getComponentIds() {
        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            List<Integer> folderIdList = filterParameter.getValueList();
            Query query = getTestCaseQueryByFolderIds("ID,COMPONENT_ID", folderIdList, true);
            return testResultReportFilter.getComponentIds(query);
        }

        return testResultReportFilter.getComponentIds();
    }

    /**
     * In folder scope, builds two queries with the same restriction to non-archived test cases in
     * the folders. The first reads test-case-to-label relationship rows and the second the label
     * rows, and the delegate pairs them. No LATEST_VERSION condition is added here, so every
     * version of a test case in the folders contributes labels.
     */
    public HashMultimap<Integer, String> getLabelsByTestCase() {
        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            Query testCaseToLabelRelationshipQuery = Query.select("ID,TEST_CASE_ID,LABEL_ID")
                    .from(TestCaseToLabelRelationship.class)
                    .alias(TestCaseEntity.class, "testCase")
                    .alias(TestCaseToLabelRelationship.class, "relationship")
                    .join(TestCaseEntity.class, "testCase.ID = relationship.TEST_CASE_ID")
                    .where("testCase.ARCHIVED = ?", false);
            // addInClause returns a query, so the result is reassigned here rather than relied on
            // to change the original.
            testCaseToLabelRelationshipQuery = QueryUtils.addInClause(testCaseToLabelRelationshipQuery,
                    "testCase.FOLDER_ID", filterParameter.getValueList());

            // The label rows are reached through relationship to testCase. A label is read only
            // when it is attached to at least one non-archived test case in the folders.
            Query labelQuery = Query.select("ID,NAME")
                    .from(LabelEntity.class)
                    .alias(TestCaseEntity.class, "testCase")
                    .alias(TestCaseToLabelRelationship.class, "relationship")
                    .alias(LabelEntity.class, "label")
                    .join(TestCaseToLabelRelationship.class, "relationship.LABEL_ID = label.ID")
                    .join(TestCaseEntity.class, "testCase.ID = relationship.TEST_CASE_ID")
                    .where("testCase.ARCHIVED = ?", false);
            labelQuery = QueryUtils.addInClause(labelQuery, "testCase.FOLDER_ID", filterParameter.getValueList());

            return testResultReportFilter.getLabelsByTestCase(testCaseToLabelRelationshipQuery, labelQuery);
        }

        return testResultReportFilter.getLabelsByTestCase();
    }

    /**
     * Always unscoped; the filter type is not consulted here.
     */
    public void iterateOverTestResults(String fields,
                                       EntityStreamCallback<TestResultEntity, Integer> callback) {
        testResultReportFilter.iterateOverTestResults(fields, callback);
    }

    /**
     * filterByLatestVersion is unboxed in the helper queries, so it must not be null on the folder
     * and saved-filter paths. The FOLDER branch restricts by folder IDs, the ISSUE_SAVED_FILTER
     * branch by issues linked through trace links, and any other type goes unscoped.
     */
    public void iterateOverTestCases(String fields,
                                     EntityStreamCallback<TestCaseEntity, Integer> callback,
                                     Boolean filterByLatestVersion) {
        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            List<Integer> folderIdList = filterParameter.getValueList();
            Query query = getTestCaseQueryByFolderIds(fields, folderIdList, filterByLatestVersion);
            testResultReportFilter.iterateOverTestCases(query, callback);
        } else if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            // getValue must hold a numeric filter ID; otherwise Long.valueOf throws
            // NumberFormatException before any search runs.
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            // When the saved filter matches no issues, no query runs and the callback is never
            // invoked, so no IN clause with an empty list is built.
            if (!issueIds.isEmpty()) {
                Query testCaseQuery = getTestCaseQueryByIssueIds(fields, issueIds, filterByLatestVersion);
                testResultReportFilter.iterateOverTestCases(testCaseQuery, callback);
            }
        } else {
            testResultReportFilter.iterateOverTestCases(fields, callback, filterByLatestVersion);
        }
    }

    /**
     * Always unscoped, like iterateOverTestResults.
     */
    public void iterateOverTestRunItems(String fields,
                                        EntityStreamCallback<TestRunItemEntity, Integer> callback) {
        testResultReportFilter.iterateOverTestRunItems(fields, callback);
    }

    /**
     * Joins each test case to its trace links and keeps links that have an issue and belong to
     * non-archived test cases. There is no DISTINCT, so a test case linked to two of the issues
     * can reach the callback twice.
     */
    private Query getTestCaseQueryByIssueIds(String fields, List<String> issueIds, Boolean filterByLatestVersion) {
        Query query = Query.select(fields)
                .from(TestCaseEntity.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TraceLinkEntity.class, "issueLink")
                .join(TraceLinkEntity.class, "testCase.ID = issueLink.TEST_CASE_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testCase.ARCHIVED = ?", false);

        // Adds the latest-version condition to the same query object; the return value of addWhere
        // is not used.
        if (filterByLatestVersion) {
            QueryUtils.addWhere(query, "testCase.LATEST_VERSION = ?", true);
        }

        return addInClauseForIssueIds(query, issueIds);
    }

    /**
     * Maps test case keys to covered issue IDs. A folder scope uses getIssueLinkQuery, a saved
     * filter uses links to the filter's issues, and any other type goes unscoped.
     */
    public HashMultimap<String, String> getCoveredIssuesByTestCaseKey() {
        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            Query query = getIssueLinkQuery();

            return testResultReportFilter.getCoveredIssuesByTestCaseKey(query);
        } else if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            // Calls getIssues directly rather than getIssueIds, so emptiness is checked on the
            // Issue list before it is converted to IDs.
            List<Issue> issues = getIssues(Long.valueOf(this.filterParameter.getValue()));
            if (issues.isEmpty()) {
                return HashMultimap.create();
            } else {
                List<String> issueIds = getIds(issues);
                // Selects the same link columns as getIssueLinkQuery, but restricts by issue ID
                // rather than by folder.
                Query query = Query.select("ID,TEST_CASE_ID,ISSUE_ID").distinct()
                        .alias(TraceLinkEntity.class, "issueLink")
                        .alias(TestCaseEntity.class, "testCase")
                        .join(TestCaseEntity.class, "testCase.ID = issueLink.TEST_CASE_ID")
                        .where("issueLink.ISSUE_ID IS NOT NULL AND testCase.ARCHIVED = ?", false);

                return testResultReportFilter.getCoveredIssuesByTestCaseKey(addInClauseForIssueIds(query, issueIds));
            }
        }

        return testResultReportFilter.getCoveredIssuesByTestCaseKey();
    }

    /**
     * TEST_CASE_ID is appended when missing so that getTestCase() in the callback can resolve its
     * key. For example, "ID,EXECUTION_DATE" becomes "ID,EXECUTION_DATE,TEST_CASE_ID". The check is
     * a substring match on the whole field string. Only a saved filter narrows the results; FOLDER
     * and every other type take the unscoped path.
     */
    public Multimap<String, TestResultEntity> getTestResultsByTestCaseKey(String fields) {
        if (!fields.contains("TEST_CASE_ID")) {
            fields = fields.concat(",TEST_CASE_ID");
        }

        // Keyed by test case key. As a HashMultimap holds each key and value pair once, an equal
        // entity read twice for the same key is stored once.
        Multimap<String, TestResultEntity> testResultsByTestCaseId = HashMultimap.create();
        EntityStreamCallback<TestResultEntity, Integer> callback = new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                testResultsByTestCaseId.put(testResultEntity.getTestCase().getKey(), testResultEntity);
            }
        };

        // Restricts to results of test cases linked to the filter's issues. If getLastTestResult
        // is true, only the latest result per test case is read.
        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverTestResults(getTestResultsCoveredByIssuesQuery(fields, issueIds),
                        callback );
            }
        } else {
            testResultReportFilter.iterateOverTestResults(fields, callback);
        }
        return testResultsByTestCaseId;
    }

    /**
     * Keeps one result per test case ID. The first row seen is stored. A later row with a null
     * execution date never replaces it. A dated row replaces the stored one when that row has no
     * date or an earlier date. For example, rows A (no date), B (time 2) and C (time 1) for one
     * case give A, then B, and B is kept because C is not later. On equal dates the row read first
     * stays.
     */
    public Map<Integer, Integer> getlastTestResultStatusIdByTestCase() {
        final Map<Integer, TestResultEntity> lastTestResultByTestCaseId = new HashMap<>();
        EntityStreamCallback<TestResultEntity, Integer> callback = new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(final TestResultEntity testResultEntity) {
                final int testCaseId = testResultEntity.getTestCase().getID();
                if (!lastTestResultByTestCaseId.containsKey(testCaseId)) {
                    lastTestResultByTestCaseId.put(testCaseId, testResultEntity);
                } else if (testResultEntity.getExecutionDate() == null) {
                    return;
                } else {
                    TestResultEntity previousTestResult = lastTestResultByTestCaseId.get(testCaseId);
                    if (previousTestResult.getExecutionDate() == null ||
                            previousTestResult.getExecutionDate().before(testResultEntity.getExecutionDate())) {
                        lastTestResultByTestCaseId.put(testCaseId, testResultEntity);
                    }
                }
            }
        };

        // The saved-filter path reads the same four columns, through the covered-by-issues query.
        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(this.filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverTestResults(getTestResultsCoveredByIssuesQuery(
                        "ID,EXECUTION_DATE,TEST_CASE_ID,TEST_RESULT_STATUS_ID", issueIds), callback);
            }
        } else {
            testResultReportFilter.iterateOverTestResults(
                    "ID,EXECUTION_DATE,TEST_CASE_ID,TEST_RESULT_STATUS_ID", callback);
        }

        // Guava's transformEntries returns a lazy view, so the status ID is computed on each read.
        // A result without a status maps to a null value rather than being dropped.
        return Maps.transformEntries(lastTestResultByTestCaseId,
                new Maps.EntryTransformer<Integer, TestResultEntity, Integer>() {
                    @Override
                    public Integer transformEntry(Integer key, TestResultEntity value) {
                        OptionValueEntity testResultStatus = value.getTestResultStatus();
                        return testResultStatus != null ? Integer.valueOf(testResultStatus.getID()) : null;
                    }
                });
    }

    /**
     * Returns distinct issue IDs, with the HashSet removing duplicates across links. In folder
     * scope they come from links of non-archived test cases in the folders. In saved-filter scope
     * they are every issue the filter returns, whether or not a test case links to it. For any
     * other type they come from all test-case issue links.
     */
    public Set<String> getCoveredIssueIds() {
        final HashSet<String> issueIds = new HashSet<>();
        EntityStreamCallback<TraceLinkEntity, Integer> callback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issueIds.add(issueLinkEntity.getIssueId());
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.FOLDER)) {
            testResultReportFilter.iterateOverIssueLinks(getIssueLinkQuery(), callback);
        } else if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            issueIds.addAll(getIssueIds(Long.valueOf(this.filterParameter.getValue())));
        } else {
            testResultReportFilter.iterateOverTestCaseIssueLinks("ID,ISSUE_ID", callback);
        }

        return issueIds;
    }

    /**
     * Merges two link sources into one multimap keyed by test result ID: links made directly on a
     * test result, and links on a test script result, which are lifted to the test result that
     * owns it. An issue reached through both sources is stored once under that result.
     */
    public HashMultimap<Integer, String> getIssuesByTestResultId() {
        final HashMultimap<Integer, String> issuesByTestResultId = HashMultimap.create();
        EntityStreamCallback<TraceLinkEntity, Integer> testResultCallback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issuesByTestResultId.put(issueLinkEntity.getTestResult().getID(), issueLinkEntity.getIssueId());
            }
        };

        EntityStreamCallback<TraceLinkEntity, Integer> testScriptResultCallback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issuesByTestResultId.put(issueLinkEntity.getTestScriptResult().getTestResult().getID(), issueLinkEntity.getIssueId());
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                // Both passes use the issue-scoped join helpers and share
                // appendLastTestResultAndIssueLinkClauses, so the lastTestResult option applies to
                // each of them.
                testResultReportFilter.iterateOverIssueLinks(
                        getTestResultsImpactedByIssuesQuery(TraceLinkEntity.class, "issueLink", "ID,ISSUE_ID,TEST_RESULT_ID", issueIds), testResultCallback);
                testResultReportFilter.iterateOverIssueLinks(
                        getTestScriptResultsImpactedByIssuesQuery(TraceLinkEntity.class, "issueLink", "ID,ISSUE_ID,TEST_SCRIPT_RESULT_ID", issueIds), 
                        testScriptResultCallback);
            }
        } else {
            // Unscoped: every test-result link and every test-script-result link is read.
            testResultReportFilter.iterateOverTestResultIssueLinks("ID,ISSUE_ID,TEST_RESULT_ID", testResultCallback);
            testResultReportFilter.iterateOverTestScriptResultIssueLinks("ID,ISSUE_ID,TEST_SCRIPT_RESULT_ID", testScriptResultCallback);
        }
        return issuesByTestResultId;
    }

    /**
     * Like getIssuesByTestResultId but reads only links made directly on test results; links on
     * script results are not folded in.
     */
    public HashMultimap<Integer, String> getIssuesByTestResultIdWithoutTestScriptResults() {
        final HashMultimap<Integer, String> issuesByTestResultId = HashMultimap.create();
        EntityStreamCallback<TraceLinkEntity, Integer> testResultCallback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issuesByTestResultId.put(issueLinkEntity.getTestResult().getID(), issueLinkEntity.getIssueId());
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverIssueLinks(
                        getTestResultsImpactedByIssuesQuery(TraceLinkEntity.class, "issueLink", "ID,ISSUE_ID,TEST_RESULT_ID", issueIds), testResultCallback);
            }
        } else {
            testResultReportFilter.iterateOverTestResultIssueLinks("ID,ISSUE_ID,TEST_RESULT_ID", testResultCallback);
        }

        return issuesByTestResultId;
    }

    /**
     * Keyed by the test script result's own ID, not lifted to its owning test result.
     */
    public HashMultimap<Integer, String> getIssuesByTestScriptResultId() {
        final HashMultimap<Integer, String> issuesByTestScriptResultId = HashMultimap.create();

        EntityStreamCallback<TraceLinkEntity, Integer> testScriptResultCallback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issuesByTestScriptResultId.put(issueLinkEntity.getTestScriptResult().getID(), issueLinkEntity.getIssueId());
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverIssueLinks(
                        getTestScriptResultsImpactedByIssuesQuery(TraceLinkEntity.class, "issueLink", "ID,ISSUE_ID,TEST_SCRIPT_RESULT_ID", issueIds), testScriptResultCallback);
            }
        } else {
            testResultReportFilter.iterateOverTestScriptResultIssueLinks(
                    "ID,ISSUE_ID,TEST_SCRIPT_RESULT_ID", testScriptResultCallback);
        }

        return issuesByTestScriptResultId;
    }

    /**
     * The saved-filter path streams the attachments of the test results impacted by the filter's
     * issues.
     */
    public HashMultimap<Integer, AttachmentEntity> getAttachmentsByTestResultId() {
        // Keyed by the owning test result's ID. Outside saved-filter scope, every test-result
        // attachment is read.
        final HashMultimap<Integer, AttachmentEntity> attachmentsByTestResultId = HashMultimap.create();
        EntityStreamCallback<AttachmentEntity, Integer> attachmentCallback = new EntityStreamCallback<AttachmentEntity, Integer>() {
            @Override
            public void onRowRead(AttachmentEntity attachmentEntity) {
                attachmentsByTestResultId.put(attachmentEntity.getTestResult().getID(), attachmentEntity);
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverAttachments(
                        getTestResultsImpactedByIssuesQuery(AttachmentEntity.class, "attachment", "ID,NAME,TEST_RESULT_ID", issueIds), attachmentCallback);
            }
        } else {
            testResultReportFilter.iterateOverTestResultAttachments("ID,NAME,TEST_RESULT_ID", attachmentCallback);
        }

        return attachmentsByTestResultId;
    }

    /**
     * Although the map is named attachmentsByTestResultId, its keys are test script result IDs
     * taken from getTestScriptResult().
     */
    public HashMultimap<Integer, AttachmentEntity> getAttachmentsByTestScriptResultId() {
        final HashMultimap<Integer, AttachmentEntity> attachmentsByTestResultId = HashMultimap.create();
        EntityStreamCallback<AttachmentEntity, Integer> attachmentCallback = new EntityStreamCallback<AttachmentEntity, Integer>() {
            @Override
            public void onRowRead(AttachmentEntity attachmentEntity) {
                attachmentsByTestResultId.put(attachmentEntity.getTestScriptResult().getID(), attachmentEntity);
            }
        };

        if (filterParameter.getType().equals(FilterParameter.Type.ISSUE_SAVED_FILTER)) {
            List<String> issueIds = getIssueIds(Long.valueOf(filterParameter.getValue()));
            if (!issueIds.isEmpty()) {
                testResultReportFilter.iterateOverAttachments(
                        getTestScriptResultsImpactedByIssuesQuery(AttachmentEntity.class, "attachment", "ID,NAME,TEST_SCRIPT_RESULT_ID", issueIds), attachmentCallback);
            }
        } else {
            testResultReportFilter.iterateOverTestScriptResultAttachments(
                    "ID,NAME,TEST_SCRIPT_RESULT_ID", attachmentCallback);
        }

        return attachmentsByTestResultId;
    }

    /**
     * Scopes test runs by the issue IDs returned from getCoveredIssueIds, so a saved filter
     * contributes all of its issues. ISSUE_ID is appended when missing because the callback keys
     * each run by it.
     */
    public Multimap<String, TestRunEntity> getTestRunsByIssueId(String fields) {
        if (!fields.contains("ISSUE_ID")) {
            fields = fields.concat(",ISSUE_ID");
        }

        final Set<String> coveredIssueIds = getCoveredIssueIds();
        // Returning early avoids an IN clause over an empty list and a run over no issues.
        if (coveredIssueIds.isEmpty()) {
            return HashMultimap.create();
        }

        Query query = Query.select(fields).from(TestRunEntity.class).alias(TestRunEntity.class, "testRun");
        query = QueryUtils.addInClause(query, "testRun.ISSUE_ID", new ArrayList<String>(coveredIssueIds));

        final HashMultimap<String, TestRunEntity> testRunsByIssueId = HashMultimap.create();
        testResultReportFilter.iterateOverTestRuns(query, new EntityStreamCallback<TestRunEntity, Integer>() {
            @Override
            public void onRowRead(TestRunEntity testRunEntity) {
                testRunsByIssueId.put(testRunEntity.getIssueId(), testRunEntity);
            }
        });

        return testRunsByIssueId;
    }

    /**
     * Unscoped whatever the filter type. Rows with the same ID overwrite each other, so the last
     * one read is kept.
     */
    public HashMap<Integer, TestRunEntity> getTestRunsById(String fields) {
        final HashMap<Integer, TestRunEntity> testRunsById = new HashMap<Integer, TestRunEntity>();

        testResultReportFilter.iterateOverTestRuns(fields, new EntityStreamCallback<TestRunEntity, Integer>() {
            @Override
            public void onRowRead(TestRunEntity testRunEntity) {
                testRunsById.put(testRunEntity.getID(), testRunEntity);
            }
        });

        return testRunsById;
    }

    /**
     * Walks from the given entity (a trace link or an attachment) through its test script result
     * up to the test result. The join to covered test cases added afterwards can then filter on
     * testResult columns.
     */
    private Query getTestScriptResultsImpactedByIssuesQuery(Class<? extends RawEntity<?>> entity, String alias,
                                                            String fields, List<String> issueIds) {
        Query query = Query.select(fields);
        query = QueryUtils.addAlias(query, entity, alias);
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestScriptResultEntity.class, "testScriptResult");
        query = QueryUtils.addJoin(query, TestScriptResultEntity.class,
                alias + ".TEST_SCRIPT_RESULT_ID = testScriptResult.ID");
        query = QueryUtils.addJoin(query, TestResultEntity.class,
                "testScriptResult.TEST_RESULT_ID = testResult.ID");
        return appendLastTestResultAndIssueLinkClauses(query, issueIds);
    }

    /**
     * The direct form of the previous helper: the given entity joins straight to its test result
     * through TEST_RESULT_ID.
     */
    private Query getTestResultsImpactedByIssuesQuery(Class<? extends RawEntity<?>> entity, String alias,
                                                      String fields, List<String> issueIds) {
        Query query = Query.select(fields);
        query = QueryUtils.addAlias(query, entity, alias);
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addJoin(query, TestResultEntity.class,
                alias + ".TEST_RESULT_ID = testResult.ID");
        return appendLastTestResultAndIssueLinkClauses(query, issueIds);
    }

    /**
     * Builds a subquery of TEST_CASE_ID values for test results whose test case links to any of
     * the given issues. It then joins the outer query to this subquery, aliased groupedtt, on
     * testResult.TEST_CASE_ID. Both impacted-by-issues helpers rely on the outer query having a
     * testResult alias.
     */
    private Query appendLastTestResultAndIssueLinkClauses(Query query, List<String> issueIds) {
        Query subquery = Query.select("TEST_CASE_ID")
                .from(TestResultEntity.class)
                .alias(TestResultEntity.class, "testResult")
                .alias(TestCaseEntity.class, "testCase")
                .alias(TraceLinkEntity.class, "issueLink")
                .join(TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID")
                .join(TraceLinkEntity.class, "issueLink.TEST_CASE_ID = testCase.ID");

        subquery = QueryUtils.addInClause(subquery, "issueLink.ISSUE_ID", issueIds);

        SteroidedQuery steroidedQuery = new SteroidedQuery(query);
        // A null getLastTestResult counts as false, and the null check prevents an unboxing
        // NullPointerException.
        if (this.filterParameter.getLastTestResult() != null && this.filterParameter.getLastTestResult()) {
            steroidedQuery.setMaxField("testResult.EXECUTION_DATE", "MaxDateTime");
            // In last-result mode a MaxDateTime field over testResult.EXECUTION_DATE is set, the
            // subquery is grouped by TEST_CASE_ID under the testResult alias, and the join also
            // requires testResult.EXECUTION_DATE to equal groupedtt.MaxDateTime.
            steroidedQuery.setJoin(new SteroidedQuery(subquery).groupByWithAlias("testResult", "TEST_CASE_ID"), "groupedtt",
                    "testResult.TEST_CASE_ID = groupedtt.TEST_CASE_ID",
                    "testResult.EXECUTION_DATE = groupedtt.MaxDateTime");
        } else {
            // Without last-result mode the join matches on the test case alone, and the null
            // passes no second condition.
            steroidedQuery.setJoin(new SteroidedQuery(subquery), "groupedtt",
                    "testResult.TEST_CASE_ID = groupedtt.TEST_CASE_ID",
                    null);
        }

        return steroidedQuery;
    }

    /**
     * The IN clause on issueLink.ISSUE_ID sits on the outer query. In last-result mode the grouped
     * subquery spans all non-archived test cases, and the outer clause does the issue narrowing.
     */
    private Query getTestResultsCoveredByIssuesQuery(String fields, List<String> issueIds) {
        Query query = Query.select(fields);
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestCaseEntity.class, "testCase");
        query = QueryUtils.addAlias(query, TraceLinkEntity.class, "issueLink");
        query = QueryUtils.addJoin(query, TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID");
        query = QueryUtils.addJoin(query, TraceLinkEntity.class, "issueLink.TEST_CASE_ID = testCase.ID");
        query = QueryUtils.addInClause(query, "issueLink.ISSUE_ID", issueIds);

        if (this.filterParameter.getLastTestResult() != null && this.filterParameter.getLastTestResult()) {
            Query subquery = Query.select("TEST_CASE_ID").from(TestResultEntity.class);
            subquery = QueryUtils.addAlias(subquery, TestResultEntity.class, "testResult");
            subquery = QueryUtils.addAlias(subquery, TestCaseEntity.class, "testCase");
            subquery = QueryUtils.addJoin(subquery, TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID");
            subquery = QueryUtils.addWhere(subquery, "testCase.ARCHIVED = ?", false);
            // Groups the subquery by TEST_CASE_ID so the join matches each test case against a
            // single MaxDateTime row.
            SteroidedQuery joinQuery = new SteroidedQuery(subquery.group("TEST_CASE_ID"));
            SteroidedQuery steroidedQuery = new SteroidedQuery(query);
            steroidedQuery.setMaxField("testResult.EXECUTION_DATE", "MaxDateTime");
            steroidedQuery.setJoin(joinQuery, "groupedtt", "testResult.TEST_CASE_ID = groupedtt.TEST_CASE_ID",
                    "testResult.EXECUTION_DATE = groupedtt.MaxDateTime");
            return steroidedQuery;
        }

        // Without last-result mode this returns every result of each linked test case. With no
        // DISTINCT, a result can appear once per matching link.
        return query;
    }

    private Query addInClauseForIssueIds(Query query, List<String> issueIds) {
        // Relies on the query having declared the issueLink alias.
        return QueryUtils.addInClause(query, "issueLink.ISSUE_ID", issueIds);
    }

    /**
     * Folder-scoped issue links: links with an issue, owned by non-archived test cases whose
     * FOLDER_ID is among the filter's folder IDs.
     */
    private Query getIssueLinkQuery() {
        Query query = Query.select("ID,TEST_CASE_ID,ISSUE_ID").distinct()
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestCaseEntity.class, "testCase")
                .join(TestCaseEntity.class, "testCase.ID = issueLink.TEST_CASE_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testCase.ARCHIVED = ?", false);

        return QueryUtils.addInClause(query, "testCase.FOLDER_ID", filterParameter.getValueList());
    }

    /**
     * Folder scope for test cases: non-archived only, optionally latest version only, with the
     * folder IN clause added last. Callers pass either explicit columns or their own field list.
     */
    private Query getTestCaseQueryByFolderIds(String fields, List<Integer> folderIdList, Boolean filterByLatestVersion) {

        Query query = Query.select(fields)
                .alias(TestCaseEntity.class, "testCase")
                .where("testCase.ARCHIVED = ?", false);

        if (filterByLatestVersion) {
            QueryUtils.addWhere(query, "testCase.LATEST_VERSION = ?", true);
        }

        return QueryUtils.addInClause(query, "testCase.FOLDER_ID", folderIdList);
    }

    private List<String> getIssueIds(Long savedFilterId) {
        return getIds(getIssues(savedFilterId));
    }

    /**
     * Turns Jira's numeric issue IDs into strings, the form compared with issueLink.ISSUE_ID and
     * returned by getIssueId.
     */
    private List<String> getIds(List<Issue> issues) {
        return issues.stream().map(input -> input.getId().toString()).collect(Collectors.toList());
    }

    /**
     * Loads the saved filter as the current user and runs its query. A SearchException is rethrown
     * unchecked, with the filter's name in the message, so callers need no checked handling.
     */
    private List<Issue> getIssues(Long savedFilterId) {
        JiraServiceContext jiraServiceContext = new JiraServiceContextImpl(this.currentUser);
        final SearchRequest filter = searchRequestService.getFilter(jiraServiceContext, savedFilterId);

        try {
            SearchResults<Issue> searchResults = runSearch(filter);
            return CompatibilityUtils.getIssues(searchResults);
        } catch (SearchException e) {
            throw new RuntimeException("Error searching for issues using saved filter: " + filter.getName(), e);
        }
    }

    /**
     * PagerFilter.getUnlimitedFilter fetches every matching issue in one search. The size of the
     * filter's result therefore sets the length of every issue IN clause built from it.
     */
    private SearchResults<Issue> runSearch(final SearchRequest filter) throws SearchException {
        return searchService.search(this.currentUser, filter.getQuery(), PagerFilter.getUnlimitedFilter());
    }
}
