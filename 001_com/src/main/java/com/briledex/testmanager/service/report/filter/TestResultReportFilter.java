/*
 * Reads test report data through ActiveObjects, taking each base query from
 * TestResultReportQueryBuilder and narrowing it before running it. Most methods do one of three
 * things: stream matching rows into a callback, collect one column into a HashSet, or count rows.
 * A few join two streamed tables in memory through Guava multimaps keyed by id. Narrowing goes
 * through the private enhanceWhereStatement overloads. They AND a condition onto the query's where
 * clause and append its bind values after any already present, so placeholders and parameters stay
 * in the same order. Overloads that take a Query change the object they are given.
 */
package com.briledex.testmanager.service.report.filter;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Collections2;
import com.google.common.collect.HashMultimap;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.EntityInfoIndex;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Holds no state beyond the two collaborators set in the constructor; every method builds or
 * receives a query and runs it at once.
 */
public class TestResultReportFilter {

    private final ActiveObjects ao;
    private final TestResultReportQueryBuilder testResultReportQueryBuilder;

    public TestResultReportFilter(ActiveObjects ao, TestResultReportQueryBuilder testResultReportQueryBuilder) {
        this.ao = ao;
        this.testResultReportQueryBuilder = testResultReportQueryBuilder;
    }

    /**
     * Collects the distinct user keys of the results in the builder's result query. The IS NOT
     * NULL condition keeps null out of the set, and the HashSet collapses repeats, so the size is
     * the number of distinct users.
     */
    public HashSet<String> getUserKeys() {
        Query query = testResultReportQueryBuilder.getTestResults("ID,USER_KEY");
        enhanceWhereStatement(query, "testResult.USER_KEY IS NOT NULL");

        final HashSet<String> values = new HashSet<String>();
        ao.stream(TestResultEntity.class, query,
            new EntityStreamCallback<TestResultEntity, Integer>() {
                @Override
                public void onRowRead(TestResultEntity testResultEntity) {
                    values.add(testResultEntity.getUserKey());
                }
            }
        );

        return values;
    }

    /**
     * Uses the builder's test case query with only ID and OWNER selected and delegates to the
     * overload below.
     */
    public HashSet<String> getTestCaseOwners() {
        return getTestCaseOwners(testResultReportQueryBuilder.getTestCases("ID,OWNER"));
    }

    /**
     * Adds the OWNER IS NOT NULL condition to the given query itself, so a caller that reuses that
     * Query afterwards keeps the extra condition; owners are deduplicated by the set.
     */
    public HashSet<String> getTestCaseOwners(Query query) {
        enhanceWhereStatement(query, "testCase.OWNER IS NOT NULL");

        final HashSet<String> values = new HashSet<String>();
        ao.stream(TestCaseEntity.class, query, new EntityStreamCallback<TestCaseEntity, Integer>() {
            @Override
            public void onRowRead(TestCaseEntity testCaseEntity) {
                values.add(testCaseEntity.getOwner());
            }
        });

        return values;
    }

    /**
     * Uses the builder's test case query with only ID and COMPONENT_ID selected and delegates to
     * the overload below.
     */
    public HashSet<String> getComponentIds() {
        return getComponentIds(testResultReportQueryBuilder.getTestCases("ID,COMPONENT_ID"));
    }

    /**
     * Same pattern as the owner overload: the passed query gains a COMPONENT_ID IS NOT NULL
     * condition, and each distinct component id is returned once.
     */
    public HashSet<String> getComponentIds(Query testCaseQuery) {
        enhanceWhereStatement(testCaseQuery, "testCase.COMPONENT_ID IS NOT NULL");

        final HashSet<String> values = new HashSet<String>();
        ao.stream(TestCaseEntity.class, testCaseQuery, new EntityStreamCallback<TestCaseEntity, Integer>() {
            @Override
            public void onRowRead(TestCaseEntity testCaseEntity) {
                values.add(testCaseEntity.getComponentId());
            }
        });

        return values;
    }

    /**
     * Streams option values from the builder's environment query and returns their ids. The added
     * condition names the testResult alias, so this relies on that query joining results under
     * that alias.
     */
    public HashSet<Integer> getEnvironmentIds() {
        Query query = testResultReportQueryBuilder.getEnvironments("ID");
        enhanceWhereStatement(query, "testResult.ENVIRONMENT_ID IS NOT NULL");

        final HashSet<Integer> values = new HashSet<Integer>();
        ao.stream(OptionValueEntity.class, query,
            new EntityStreamCallback<OptionValueEntity, Integer>() {
                @Override
                public void onRowRead(OptionValueEntity optionValueEntity) {
                    values.add(optionValueEntity.getID());
                }
            }
        );

        return values;
    }

    /**
     * Returns each distinct label name from the builder's label query; two labels with the same
     * name yield one entry.
     */
    public HashSet<String> getLabels() {
        Query query = testResultReportQueryBuilder.getLabels("ID,NAME");

        final HashSet<String> values = new HashSet<String>();
        ao.stream(LabelEntity.class, query,
            new EntityStreamCallback<LabelEntity, Integer>() {
                @Override
                public void onRowRead(LabelEntity labelEntity) {
                    values.add(labelEntity.getName());
                }
            }
        );

        return values;
    }

    /**
     * The returned set holds the Integer ids of the folders in the builder's folder query.
     */
    public HashSet<?> getFolderIds() {
        Query query = testResultReportQueryBuilder.getFolders("ID");

        final HashSet<Integer> values = new HashSet<Integer>();
        ao.stream(FolderEntity.class, query,
            new EntityStreamCallback<FolderEntity, Integer>() {
                @Override
                public void onRowRead(FolderEntity folderEntity) {
                    values.add(folderEntity.getID());
                }
            }
        );

        return values;
    }

    /**
     * Returns the distinct issue ids on the builder's covered-issue link query, collected by
     * getIssueIds.
     */
    public HashSet<String> getCoveredIssues() {
        Query query = testResultReportQueryBuilder.getCoveredIssues("ID,ISSUE_ID");
        return getIssueIds(query);
    }

    /**
     * Indexes id, name and key of each test case row. Passing false picks the builder's plain test
     * case query over the latest-versions query, so every version it returns is indexed.
     */
    public EntityInfoIndex getTestCaseInfo() {
        final EntityInfoIndex index = new EntityInfoIndex();
        iterateOverTestCases("ID,NAME,KEY", new EntityStreamCallback<TestCaseEntity, Integer>() {
            @Override
            public void onRowRead(TestCaseEntity testCaseEntity) {
                index.addInfo(testCaseEntity.getID(), testCaseEntity.getName(), testCaseEntity.getKey());
            }
        }, false);
        return index;
    }

    /**
     * Indexes id, name and key of each run in the builder's test run query.
     */
    public EntityInfoIndex getTestRunInfo() {
        final EntityInfoIndex index = new EntityInfoIndex();
        iterateOverTestRuns("ID,NAME,KEY", new EntityStreamCallback<TestRunEntity, Integer>() {
            @Override
            public void onRowRead(TestRunEntity testRunEntity) {
                index.addInfo(testRunEntity.getID(), testRunEntity.getName(), testRunEntity.getKey());
            }
        });
        return index;
    }

    /**
     * Joins runs to plans in memory in two passes. The first maps each plan id to its run ids; the
     * second streams plans and writes each plan's key under all of its runs. Example: runs 10 and
     * 11 under plan 5 with key P give {10=P, 11=P}.
     */
    public HashMap<Integer, String> getTestPlanKeysByTestRunId() {

        final ArrayListMultimap<Integer, Integer> testRunIdsByTestPlanId = ArrayListMultimap.create();

        iterateOverTestRuns("ID,TEST_SET_ID",
            new EntityStreamCallback<TestRunEntity, Integer>() {
                @Override
                public void onRowRead(TestRunEntity testRunEntity) {
                    // Runs without a plan are skipped, so they never get an entry in the returned
                    // map.
                    if (testRunEntity.getTestPlan() == null) {
                        return;
                    }
                    testRunIdsByTestPlanId.put(
                        testRunEntity.getTestPlan().getID(), testRunEntity.getID());
                }
            }
        );

        final HashMap<Integer, String> testPlanKeyByTestRunId = new HashMap<Integer, String>();

        iterateOverTestPlans("ID,KEY",
            new EntityStreamCallback<TestPlanEntity, Integer>() {
                @Override
                public void onRowRead(TestPlanEntity testPlanEntity) {
                    // ArrayListMultimap.get returns an empty list for an unknown plan id, so a
                    // plan with no run in the run query adds nothing; a run whose plan is missing
                    // from the plan query also stays absent.
                    for (Integer testRunId : testRunIdsByTestPlanId.get(testPlanEntity.getID())) {
                        testPlanKeyByTestRunId.put(testRunId, testPlanEntity.getKey());
                    }
                }
            }
        );

        return testPlanKeyByTestRunId;
    }

    /**
     * Counts results in the builder's query whose status equals statusId; the id is bound as the
     * last where parameter.
     */
    public int countTestResultsByStatus(Integer statusId) {
        Query query = testResultReportQueryBuilder.getTestResults("ID,TEST_RESULT_STATUS_ID");
        enhanceWhereStatement(query, "testResult.TEST_RESULT_STATUS_ID = ?", statusId);
        return ao.count(TestResultEntity.class, query);
    }

    /**
     * The IN list comes from QueryUtils.queryPlaceholder for the array, and the array's values are
     * appended as bind parameters in the same order.
     */
    public int countTestResultsByStatuses(Integer[] statusIds) {
        Query query = testResultReportQueryBuilder.getTestResults("ID,TEST_RESULT_STATUS_ID");
        enhanceWhereStatement(query, "testResult.TEST_RESULT_STATUS_ID IN (" + QueryUtils.queryPlaceholder(statusIds) + ")", statusIds);
        return ao.count(TestResultEntity.class, query);
    }

    /**
     * Counts every result the builder's query returns, with no extra condition.
     */
    public int countTestResults() {
        return ao.count(TestResultEntity.class, testResultReportQueryBuilder.getTestResults("ID"));
    }

    public int countTestResultsByUserKey(String userKey) {
        Query query = testResultReportQueryBuilder.getTestResults("ID,TEST_RESULT_STATUS_ID");
        // A null key needs IS NULL because an SQL comparison with NULL through = is never true, so
        // binding null would count nothing.
        if (userKey == null) {
            enhanceWhereStatement(query, "testResult.USER_KEY IS NULL");
        } else {
            enhanceWhereStatement(query, "testResult.USER_KEY = ?", userKey);
        }
        return ao.count(TestResultEntity.class, query);
    }

    public int countTestResultsByStatusesAndUserKey(Integer[] statusIds, String userKey) {
        Query query = testResultReportQueryBuilder.getTestResults("ID,TEST_RESULT_STATUS_ID");
        // Conditions are ANDed on in this order, so the user key parameter follows the status ids
        // in the parameter array, matching the placeholder order in the clause.
        enhanceWhereStatement(query, "testResult.TEST_RESULT_STATUS_ID IN (" + QueryUtils.queryPlaceholder(statusIds) + ")", statusIds);
        if (userKey == null) {
            enhanceWhereStatement(query, "testResult.USER_KEY IS NULL");
        } else {
            enhanceWhereStatement(query, "testResult.USER_KEY = ?", userKey);
        }
        return ao.count(TestResultEntity.class, query);
    }

    /**
     * Streams the given query unchanged; the callback is called once per row read.
     */
    public void iterateOverTestResults(Query testResultQuery, EntityStreamCallback<TestResultEntity, Integer> callback) {
        ao.stream(TestResultEntity.class, testResultQuery, callback);
    }

    public void iterateOverTestResults(String fields, EntityStreamCallback<TestResultEntity, Integer> callback) {
        iterateOverTestResults(testResultReportQueryBuilder.getTestResults(fields), callback);
    }

    /**
     * Streams the builder's script result query for the requested fields without extra conditions.
     */
    public void iterateOverTestScriptResults(String fields, EntityStreamCallback<TestScriptResultEntity, Integer> callback) {
        ao.stream(TestScriptResultEntity.class, testResultReportQueryBuilder.getTestScriptResults(fields), callback);
    }

    /**
     * Joining trace links under alias issueLink and requiring ISSUE_ID IS NOT NULL keeps only
     * results with at least one linked issue; the join yields a row per matching link.
     */
    public void iterateOverTestResultsWithIssues(String fields, EntityStreamCallback<TestResultEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResults(fields)
            .alias(TraceLinkEntity.class, "issueLink")
            .join(TraceLinkEntity.class, "issueLink.TEST_RESULT_ID = testResult.ID");
        enhanceWhereStatement(query, "issueLink.ISSUE_ID IS NOT NULL");
        ao.stream(TestResultEntity.class, query, callback);
    }

    /**
     * Same idea one level down: results are reached through their script results, and only those
     * whose script result has a link with an issue id match.
     */
    public void iterateOverTestResultsWithTestScriptResultIssues(String fields, EntityStreamCallback<TestResultEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResults(fields)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .join(TestScriptResultEntity.class, "testScriptResult.TEST_RESULT_ID = testResult.ID")
                .join(TraceLinkEntity.class, "issueLink.TEST_SCRIPT_RESULT_ID = testScriptResult.ID");
        enhanceWhereStatement(query, "issueLink.ISSUE_ID IS NOT NULL");
        ao.stream(TestResultEntity.class, query, callback);
    }

    /**
     * Builds its query directly instead of from the builder, so only the given result id and the
     * non-null issue condition restrict it, not the report's own filters.
     */
    public void iterateOverTestResultIssueLinks(String fields, int testResultId,
                                                EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        Query query = Query.select(fields)
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testResult.ID = issueLink.TEST_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testResult.ID = ?", testResultId);
        ao.stream(TraceLinkEntity.class, query, callback);
    }

    /**
     * Takes its base query from the builder and streams it with no further conditions, like the
     * package-private helpers that follow.
     */
    void iterateOverTestCaseIssueLinks(String fields, EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getCoveredIssues(fields);
        iterateOverIssueLinks(query, callback);
    }

    void iterateOverTestResultIssueLinks(String fields, EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResultIssueLinks(fields);
        iterateOverIssueLinks(query, callback);
    }

    /**
     * Shared streaming step for the link helpers; the query runs exactly as passed.
     */
    void iterateOverIssueLinks(Query issueLinkQuery, EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        ao.stream(TraceLinkEntity.class, issueLinkQuery, callback);
    }

    /**
     * Streams attachments for a caller-built query, unchanged.
     */
    void iterateOverAttachments(Query query, EntityStreamCallback<AttachmentEntity, Integer> callback) {
        ao.stream(AttachmentEntity.class, query, callback);
    }

    void iterateOverTestScriptResultIssueLinks(String fields,
                                               EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestScriptResultIssueLinks(fields);
        iterateOverIssueLinks(query, callback);
    }

    /**
     * Streams the builder's result attachment query as is.
     */
    void iterateOverTestResultAttachments(String fields, EntityStreamCallback<AttachmentEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResultAttachments(fields);
        ao.stream(AttachmentEntity.class, query, callback);
    }

    void iterateOverTestScriptResultAttachments(String fields, EntityStreamCallback<AttachmentEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestScriptResultAttachments(fields);
        ao.stream(AttachmentEntity.class, query, callback);
    }

    /**
     * Like the result-level version, this builds its query without the builder. It reaches links
     * through script results whose TEST_RESULT_ID equals testResultId, so links on every script
     * step of that result are returned.
     */
    public void iterateOverTestScriptResultIssueLinks(String fields, int testResultId,
                                                      EntityStreamCallback<TraceLinkEntity, Integer> callback) {
        Query query = Query.select(fields)
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .join(TestScriptResultEntity.class, "testScriptResult.ID = issueLink.TEST_SCRIPT_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testScriptResult.TEST_RESULT_ID = ?", testResultId);
        ao.stream(TraceLinkEntity.class, query, callback);
    }

    /**
     * Joins each result to its test case and the test case to its trace links, then keeps results
     * whose test case covers issueId; a case linked to that issue more than once yields one row
     * per link.
     */
    public void iterateOverTestResultsByCoveredIssue(String fields, String issueId, EntityStreamCallback<TestResultEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResults(fields);
        QueryUtils.addAlias(query, TestCaseEntity.class, "testCase");
        QueryUtils.addAlias(query, TraceLinkEntity.class, "issueLink");
        QueryUtils.addJoin(query, TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        QueryUtils.addJoin(query, TraceLinkEntity.class, "issueLink.TEST_CASE_ID = testCase.ID");
        enhanceWhereStatement(query, "issueLink.ISSUE_ID = ?", issueId);
        ao.stream(TestResultEntity.class, query, callback);
    }

    /**
     * An empty array adds no condition, so every result of the builder's query is streamed, and no
     * empty NOT IN list reaches the SQL.
     */
    public void iterateOverTestResultsExcept(String fields, Integer[] testResultIds, EntityStreamCallback<TestResultEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestResults(fields);
        if (testResultIds.length > 0) {
            enhanceWhereStatement(query, "testResult.ID NOT IN (" + QueryUtils.queryPlaceholder(testResultIds) + ")", testResultIds);
        }
        ao.stream(TestResultEntity.class, query, callback);
    }

    /**
     * filterByLatestVersion chooses the builder's latest-versions query over the plain one; it is
     * unboxed, so it must not be null.
     */
    public void iterateOverTestCases(String fields, EntityStreamCallback<TestCaseEntity, Integer> callback, Boolean filterByLatestVersion) {
        Query query;
        if (filterByLatestVersion) {
            query = testResultReportQueryBuilder.getTestCasesLatestVersions(fields);
        } else {
            query = testResultReportQueryBuilder.getTestCases(fields);
        }
        this.iterateOverTestCases(query, callback);
    }

    public void iterateOverTestCases(Query testCaseQuery, EntityStreamCallback<TestCaseEntity, Integer> callback) {
        ao.stream(TestCaseEntity.class, testCaseQuery, callback);
    }

    /**
     * Builds the builder's run query for the requested fields and streams it through the Query
     * overload.
     */
    public void iterateOverTestRuns(String fields, EntityStreamCallback<TestRunEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestRuns(fields);
        iterateOverTestRuns(query, callback);
    }

    public void iterateOverTestRuns(Query testRunQuery, EntityStreamCallback<TestRunEntity, Integer> callback) {
        ao.stream(TestRunEntity.class, testRunQuery, callback);
    }

    public void iterateOverTestPlans(String fields, EntityStreamCallback<TestPlanEntity, Integer> callback) {
        Query query = testResultReportQueryBuilder.getTestPlans(fields);
        iterateOverTestPlans(query, callback);
    }

    public void iterateOverTestPlans(Query testRunQuery, EntityStreamCallback<TestPlanEntity, Integer> callback) {
        ao.stream(TestPlanEntity.class, testRunQuery, callback);
    }

    public void iterateOverTestRunItems(String fields, EntityStreamCallback<TestRunItemEntity, Integer> callback) {
        ao.stream(TestRunItemEntity.class, testResultReportQueryBuilder.getTestRunItems(fields), callback);
    }

    /**
     * Keeps statuses that have an i18n key and are either default or named "In Progress", then
     * maps them to their ids. Collections2.filter and transform return live views, so the
     * predicate runs again on each iteration and later changes to allStatuses show through.
     */
    public Collection<Integer> getRemainingStatusIds(List<OptionValueEntity> allStatuses) {
        Collection<OptionValueEntity> remainingStatuses = Collections2.filter(allStatuses, new Predicate<OptionValueEntity>() {
            @Override
            public boolean apply(OptionValueEntity input) {
                return input.getI18nKey() != null
                    && (input.getIsDefault() || input.getName().equals("In Progress"));
            }
        });
        return Collections2.transform(remainingStatuses, new Function<OptionValueEntity, Integer>() {
            @Override
            public Integer apply(OptionValueEntity input) {
                return input.getID();
            }
        });
    }

    /**
     * Counts distinct issues linked either to the user's results or to their script results; one
     * HashSet merges both streams. Example: result links A and B plus script result links B and C
     * give 3.
     */
    public Integer countIssuesByUser(String userKey) {
        final Query queryTestResults = testResultReportQueryBuilder.getTestResultIssueLinks("ID,ISSUE_ID");
        enhanceWhereStatement(queryTestResults, "testResult.USER_KEY = ?", userKey);

        final Query queryTestScriptResults = testResultReportQueryBuilder.getTestScriptResultIssueLinks("ID,ISSUE_ID");
        // The script result link query is also filtered on the testResult alias, so this relies on
        // that query joining script results up to their result.
        enhanceWhereStatement(queryTestScriptResults, "testResult.USER_KEY = ?", userKey);

        final HashSet<String> issueIds = new HashSet<String>();
        ao.stream(TraceLinkEntity.class, queryTestResults, new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity traceLinkEntity) {
                issueIds.add(traceLinkEntity.getIssueId());
            }
        });
        ao.stream(TraceLinkEntity.class, queryTestScriptResults, new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity traceLinkEntity) {
                issueIds.add(traceLinkEntity.getIssueId());
            }
        });

        return issueIds.size();
    }

    /**
     * Uses the builder's covered-issue link query with the test case id and issue id columns
     * selected.
     */
    public HashMultimap<String, String> getCoveredIssuesByTestCaseKey() {
        return getCoveredIssuesByTestCaseKey(testResultReportQueryBuilder.getCoveredIssues("ID,TEST_CASE_ID,ISSUE_ID"));
    }

    /**
     * Keys are test case keys read through each link's test case. HashMultimap drops a repeated
     * key and issue pair, so an issue linked twice to one case appears once.
     */
    public HashMultimap<String, String> getCoveredIssuesByTestCaseKey(Query testCaseQuery) {
        final HashMultimap<String, String> issuesByTestCaseId = HashMultimap.create();
        iterateOverIssueLinks(testCaseQuery,
            new EntityStreamCallback<TraceLinkEntity, Integer>() {
                @Override
                public void onRowRead(TraceLinkEntity issueLinkEntity) {
                    issuesByTestCaseId.put(issueLinkEntity.getTestCase().getKey(), issueLinkEntity.getIssueId());
                }
            });
        return issuesByTestCaseId;
    }

    public HashMultimap<Integer, String> getLabelsByTestCase() {
        return getLabelsByTestCase(testResultReportQueryBuilder.getTestCaseToLabelRelationship("ID,TEST_CASE_ID,LABEL_ID"),
            testResultReportQueryBuilder.getTestCaseLabels("ID,NAME"));
    }

    /**
     * Joins labels to test cases in memory. It first maps each label id to the test case ids that
     * carry it, then streams labels and adds each label's name under all of those cases. Example:
     * label 7 named smoke on cases 1 and 2 gives {1=[smoke], 2=[smoke]}.
     */
    public HashMultimap<Integer, String> getLabelsByTestCase(Query testCaseToLabelRelationshipQuery, Query labelQuery) {
        final HashMultimap<Integer, Integer> relationshipIndex = HashMultimap.create();
        iterateOverTestCaseLabelRelationships(testCaseToLabelRelationshipQuery,
            new EntityStreamCallback<TestCaseToLabelRelationship, Integer>() {
                @Override
                public void onRowRead(TestCaseToLabelRelationship testCaseToLabelRelationship) {
                    relationshipIndex.put(testCaseToLabelRelationship.getLabel().getID(), testCaseToLabelRelationship.getTestCase().getID());
                }
            }
        );

        final HashMultimap<Integer, String> labelsByTestCase = HashMultimap.create();
        iterateOverTestCaseLabels(labelQuery,
            new EntityStreamCallback<LabelEntity, Integer>() {
                @Override
                public void onRowRead(LabelEntity labelEntity) {
                    // HashMultimap.get returns an empty set for a label with no relationship row,
                    // so such a label adds nothing.
                    Set<Integer> testCaseIds = relationshipIndex.get(labelEntity.getID());
                    for (Integer testCaseId : testCaseIds) {
                        labelsByTestCase.put(testCaseId, labelEntity.getName());
                    }
                }
            }
        );
        return labelsByTestCase;
    }

    /**
     * Distinct issue ids from the builder's links on results.
     */
    public HashSet<String> getTestResultIssues() {
        Query issueLinks = testResultReportQueryBuilder.getTestResultIssueLinks("ID,ISSUE_ID");
        final HashSet<String> issues = getIssueIds(issueLinks);
        return issues;
    }

    /**
     * Distinct issue ids from the builder's links on script results.
     */
    public HashSet<String> getTestScriptResultIssues() {
        Query issueLinks = testResultReportQueryBuilder.getTestScriptResultIssueLinks("ID,ISSUE_ID");
        final HashSet<String> issues = getIssueIds(issueLinks);
        return issues;
    }

    /**
     * Shared collector that streams link rows and returns their issue ids as a set. Unlike the
     * other collectors it adds no IS NOT NULL condition, so whatever the query returns, a null id
     * included, lands in the set.
     */
    private HashSet<String> getIssueIds(Query issueLinks) {
        final HashSet<String> issues = new HashSet<String>();
        ao.stream(TraceLinkEntity.class, issueLinks, new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity issueLinkEntity) {
                issues.add(issueLinkEntity.getIssueId());
            }
        });
        return issues;
    }

    private void iterateOverTestCaseLabelRelationships(Query testCaseToLabelRelationshipQuery, EntityStreamCallback<TestCaseToLabelRelationship, Integer> callback) {
        ao.stream(TestCaseToLabelRelationship.class, testCaseToLabelRelationshipQuery, callback);
    }

    private void iterateOverTestCaseLabels(Query labelQuery, EntityStreamCallback<LabelEntity, Integer> callback) {
        ao.stream(LabelEntity.class, labelQuery, callback);
    }

    /**
     * Uses the condition as the whole where clause when there is none, otherwise appends it after
     * AND; e.g. "A" plus "B" becomes "A AND B".
     */
    private void enhanceWhereStatement(Query query, String enhancement) {
        final String whereClause = query.getWhereClause();
        if (whereClause == null) {
            query.setWhereClause(enhancement);
        } else {
            query.setWhereClause(whereClause + " AND " + enhancement);
        }
    }

    /**
     * The text goes in first, then the value is appended after the existing where parameters,
     * matching its placeholder's place at the end of the clause. ArrayUtils.add starts a new array
     * when there were no parameters.
     */
    private void enhanceWhereStatement(Query query, String enhancement, Object parameter) {
        enhanceWhereStatement(query, enhancement);
        final Object[] whereParams = query.getWhereParams();
        query.setWhereParams(ArrayUtils.add(whereParams, parameter));
    }

    /**
     * ArrayUtils.addAll appends all values in order, so the placeholders of an IN list line up
     * with them; with no prior parameters the result is a copy of the new values.
     */
    private void enhanceWhereStatement(Query query, String enhancement, Object[] parameters) {
        enhanceWhereStatement(query, enhancement);
        final Object[] whereParams = query.getWhereParams();
        query.setWhereParams(ArrayUtils.addAll(whereParams, parameters));
    }
}
