/*
 * Recomputes the denormalised summary fields stored on a test run from its latest test results.
 * These are the estimated and execution time totals, distinct environment ids and assignee keys as
 * JSON, a per-status count JSON, the run status, the linked issue count and the test case count.
 * The update methods load results flagged LAST_TEST_RESULT through a streamed query and hand them
 * to a TestResultStatusRule for the status work. Issue counting also writes per-item counts onto
 * test run items. When a UserManager is supplied, each status recomputation passes the old and new
 * status to a change history handler for the current user.
 */
package com.briledex.testmanager.model.rules;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.collect.HashMultiset;
import com.google.gson.Gson;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

public class TestRunRules
{
    private final ActiveObjects ao;
    /**
     * Not final and left null by the one-argument constructor; null makes
     * handleStatusChangeHistory skip history recording.
     */
    private UserManager userManager;

    /**
     * Without a user manager no status change history is recorded.
     */
    public TestRunRules(ActiveObjects ao)
    {
        this.ao = ao;
    }

    public TestRunRules(ActiveObjects ao, UserManager userManager)
    {
        this(ao);
        this.userManager = userManager;
    }

    /**
     * Updates the unnormalized fields; the status is only computed when it is not set yet.
     */
    public void updateUnnormalizedFieldsSkippingStatusIfNull(TestRunEntity testRunEntity, boolean includeTestResults)
    {
        updateUnnormalizedFieldsInternal(testRunEntity, includeTestResults, false);
    }

    public void updateUnnormalizedFields(TestRunEntity testRunEntity, boolean includeTestResults)
    {
        updateUnnormalizedFieldsInternal(testRunEntity, includeTestResults, true);
    }

    /**
     * With forceTestRunStatus false, an existing status is kept and only a missing one is
     * computed.
     */
    private void updateUnnormalizedFieldsInternal(TestRunEntity testRunEntity, boolean includeTestResults, boolean forceTestRunStatus)
    {
        if (testRunEntity == null) {
            return;
        }

        // This runs before the results are read so that the rows loaded next carry the refreshed
        // estimated time and run link that updateTestResults writes.
        if (includeTestResults) {
            updateTestResults(testRunEntity);
        }

        // The same snapshot feeds every summary below, so a new summary that needs another column
        // must add it to this list.
        List<TestResultEntity> lastTestResults = getTestReadOnlyResults(testRunEntity, "ID,ESTIMATED_TIME,EXECUTION_TIME,ENVIRONMENT_ID,ASSIGNED_TO,TEST_RESULT_STATUS_ID");

        // Time totals treat a missing time as zero, so results without times add nothing.
        testRunEntity.setEstimatedTime(getTime(lastTestResults, true));
        testRunEntity.setExecutionTime(getTime(lastTestResults, false));
        testRunEntity.setEnvironmentIds(getEnvironmentIds(lastTestResults));
        testRunEntity.setUserKeys(getUserKeys(lastTestResults));

        // The status rule receives the same result list, so the status JSON and the computed
        // status agree.
        TestResultStatusRule testResultStatusRule = new TestResultStatusRule(ao, testRunEntity.getProjectId());
        testResultStatusRule.setTestResults(lastTestResults);
        testRunEntity.setTestResultStatuses(testResultStatusRule.getTestResultStatusesAsJson());

        //if status is null it is computed based on test result status.
        if (forceTestRunStatus || testRunEntity.getStatus() == null) {
            // Called only after the status JSON is set; a forced or missing status is replaced,
            // and history is recorded if a user manager is present.
            updateTestRunStatus(testRunEntity, testResultStatusRule);
        }

        // getIssueCount also updates or clears issue counts on the run's items and saves those
        // items before the run itself is saved.
        testRunEntity.setIssueCount(getIssueCount(testRunEntity));
        testRunEntity.setTestCaseCount(getTestRunItemsCount(testRunEntity));
        // All setters above stay unsaved until this single save.
        testRunEntity.save();
    }

    /**
     * A lighter path that reads only id and status columns and always recomputes the status;
     * times, ids, keys and counts stay as stored.
     */
    public void updateUnnormalizedStatus(TestRunEntity testRunEntity)
    {
        if (testRunEntity == null) {
            return;
        }

        TestResultStatusRule testResultStatusRule = new TestResultStatusRule(ao, testRunEntity.getProjectId());
        testResultStatusRule.setTestResults(getTestReadOnlyResults(testRunEntity, "ID,TEST_RESULT_STATUS_ID"));
        testRunEntity.setTestResultStatuses(testResultStatusRule.getTestResultStatusesAsJson());

        updateTestRunStatus(testRunEntity, testResultStatusRule);
        testRunEntity.save();
    }

    public void updateUnnormalizedIssueCount(TestRunEntity testRunEntity)
    {
        if (testRunEntity == null) {
            return;
        }
        testRunEntity.setIssueCount(getIssueCount(testRunEntity));
        testRunEntity.save();
    }

    /**
     * History is recorded before setStatus, so the mapper can still read the previous status from
     * the entity.
     */
    private void updateTestRunStatus(TestRunEntity testRunEntity, TestResultStatusRule testResultStatusRule)
    {
        if (testRunEntity == null) {
            return;
        }

        OptionValueEntity newStatus = testResultStatusRule.getTestRunStatusIdBasedOnTestResultStatuses();
        handleStatusChangeHistory(testRunEntity, newStatus);
        testRunEntity.setStatus(newStatus);
    }

    /**
     * Must run before the entity's status is overwritten, because the original value comes from
     * getStatus.
     */
    private void handleStatusChangeHistory(TestRunEntity testRunEntity, OptionValueEntity newStatus) {
        if (testRunEntity == null) {
            return;
        }

        if (userManager == null) {
            return;
        }

        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(ao, ChangeHistoryEntity.HistoryType.UPDATE);
        OptionValueChangeHistoryMapper changeHistoryMapper = new OptionValueChangeHistoryMapper(changeHistoryHandler, "STATUS");
        changeHistoryMapper.setOriginalValue(testRunEntity.getStatus());
        changeHistoryMapper.addNewHistoryItem(newStatus);
        // Requires a logged-in remote user, since its user key is read directly.
        changeHistoryHandler.saveChangeHistory(
            ChangeHistoryEntity.HistorySource.TEST_RUN,
            userManager.getRemoteUser().getUserKey().toString(),
            testRunEntity
        );
    }

    /**
     * Counts this run's items that join to a result flagged as last; items with no such result are
     * not counted.
     */
    private Integer getTestRunItemsCount(TestRunEntity testRunEntity)
    {
        Query query = Query.select("ID")
            .from(TestRunItemEntity.class)
            .alias(TestRunItemEntity.class, "testRunItem")
            .alias(TestResultEntity.class, "testResult")
            .join(TestResultEntity.class, "testRunItem.ID = testResult.TEST_RUN_ITEM_ID")
            .where("testRunItem.TEST_RUN_ID = ? AND testResult.LAST_TEST_RESULT = ? ",
                testRunEntity.getID(), true);

        return ao.count(TestRunItemEntity.class, query);
    }

    /**
     * Rows are collected through a stream callback. The inner join on the run item keeps only
     * results that have an item, and the filter uses the result's own TEST_RUN_ID, which
     * updateTestResults sets.
     */
    private List<TestResultEntity> getTestReadOnlyResults(TestRunEntity testRunEntity, String fields)
    {
        final List<TestResultEntity> testResultEntities = new ArrayList<>();

        Query query = Query.select(fields)
            .alias(TestResultEntity.class, "testResult")
            .alias(TestRunItemEntity.class, "testRunItem")
            .join(TestRunItemEntity.class, "testRunItem.ID = testResult.TEST_RUN_ITEM_ID")
            .where("testResult.TEST_RUN_ID = ? AND testResult.LAST_TEST_RESULT = ?", testRunEntity.getID(), true);

        ao.stream(TestResultEntity.class, query, new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                testResultEntities.add(testResultEntity);
            }
        });

        return testResultEntities;
    }

    /**
     * Each trace link with an issue on a last result adds one to its run item. For example, an
     * item whose result links 3 issues and another with 1 give the map {10:3, 11:1} and a run
     * total of 4.
     */
    private Integer getIssueCount(final TestRunEntity testRun)
    {
        Query queryTestResults = Query.select("ID,TEST_RUN_ITEM_ID")
            .from(TestResultEntity.class)
            .alias(TestResultEntity.class, "testResult")
            .alias(TraceLinkEntity.class, "issueLink")
            .join(TraceLinkEntity.class, "issueLink.TEST_RESULT_ID = testResult.ID")
            .where("issueLink.ISSUE_ID IS NOT NULL AND testResult.TEST_RUN_ID = ? AND LAST_TEST_RESULT = ?",
                testRun.getID(), true);

        final HashMap<Integer, Integer> issueCountByTestRunItem = new HashMap<>();

        EntityStreamCallback<TestResultEntity, Integer> counterCallback = new EntityStreamCallback<TestResultEntity, Integer>() {

            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                int testRunItemId = testResultEntity.getTestRunItem().getID();
                int previousCount = (issueCountByTestRunItem.containsKey(testRunItemId) ?
                    issueCountByTestRunItem.get(testRunItemId) : 0);

                issueCountByTestRunItem.put(testRunItemId, previousCount + 1);
            }
        };

        ao.stream(TestResultEntity.class, queryTestResults, counterCallback);

        // The keys become an Object array because the QueryUtils helpers below take them in that
        // form.
        Object[] testRunItemIds = issueCountByTestRunItem.keySet().toArray();
        int testRunIssueLinkCount = 0;
        // The matching items are loaded by id through QueryUtils so that their stored counts can
        // be compared.
        if (testRunItemIds.length > 0) {
            // update test run items with the new value
            final TestRunItemEntity[] testRunItemEntities = QueryUtils.findUsingPartition(
                ao, TestRunItemEntity.class, "ID", Arrays.asList(testRunItemIds)
            );

            for (TestRunItemEntity testRunItemEntity : testRunItemEntities) {
                Integer issueCount = issueCountByTestRunItem.get(testRunItemEntity.getID());

                // Every loaded item's id came from the map keys, so its count is found and added
                // to the run total.
                testRunIssueLinkCount += issueCount == null ? 0 : issueCount;

                // Saving only on change avoids writing items whose stored count already matches.
                if (!issueCount.equals(testRunItemEntity.getIssueCount())) {
                    testRunItemEntity.setIssueCount(issueCount);
                    testRunItemEntity.save();
                }
            }
        }

        // clear the issue count of test run items which no longer have linked issues
        TestRunItemEntity[] outOfDateTestRunItems;
        // Items of this run that still hold a positive count but no longer appear among the
        // counted ids are stale; with no counted ids at all, every positive count in the run is
        // stale.
        if (testRunItemIds.length > 0) {
            outOfDateTestRunItems = ao.find(TestRunItemEntity.class, Query.select()
                .where("ID NOT IN (" + QueryUtils.queryPlaceholder(testRunItemIds) + ")" + " AND ISSUE_COUNT > 0 AND TEST_RUN_ID = ?",
                    QueryUtils.toParameterArray(testRunItemIds, testRun.getID())));
        } else {
            outOfDateTestRunItems = ao.find(TestRunItemEntity.class, Query.select()
                .where("ISSUE_COUNT > 0 AND TEST_RUN_ID = ?", testRun.getID()));
        }

        for (TestRunItemEntity testRunItem : outOfDateTestRunItems) {
            // Items with no linked issues get null, not zero, which keeps them out of the
            // ISSUE_COUNT > 0 filter on later runs.
            testRunItem.setIssueCount(null);
            testRunItem.save();
        }

        return testRunIssueLinkCount;
    }

    private void updateTestResults(TestRunEntity testRunEntity)
    {
        updateTestResults(testRunEntity, testRunEntity.getTestRunItems());
    }

    /**
     * Covers every result of every item, not only the last ones, copying the test case's estimated
     * time and linking the result to this run.
     */
    private void updateTestResults(TestRunEntity testRunEntity, TestRunItemEntity[] testRunItems)
    {
        for (TestRunItemEntity testRunItem : testRunItems) {
            for (TestResultEntity testResultEntity : testRunItem.getTestResults()) {
                testResultEntity.setEstimatedTime(testResultEntity.getTestCase().getEstimatedTime());
                testResultEntity.setTestRun(testRunEntity);
                testResultEntity.save();
            }
        }
    }

    /**
     * Produces a JSON array of distinct non-null assignee keys in hash order, e.g. a, b, a and
     * null give ["a","b"] in some order.
     */
    private String getUserKeys(List<TestResultEntity> testResults)
    {
        ArrayList<String> userKeys = new ArrayList<>();

        for (TestResultEntity testResult : testResults) {
            if (testResult.getAssignedTo() == null) {
                continue;
            }

            userKeys.add(testResult.getAssignedTo());
        }

        return (new Gson()).toJson(HashMultiset.create(userKeys).elementSet());
    }

    /**
     * Same approach for environments: results without one are skipped, and duplicate ids appear
     * once in the JSON array.
     */
    private String getEnvironmentIds(List<TestResultEntity> testResults)
    {
        ArrayList<Integer> ids = new ArrayList<>();

        for (TestResultEntity testResult : testResults) {
            if (testResult.getEnvironment() == null) {
                continue;
            }

            ids.add(testResult.getEnvironment().getID());
        }

        return (new Gson()).toJson(HashMultiset.create(ids).elementSet());
    }

    /**
     * The sum is kept in a long so it cannot overflow while adding, and NumberUtils then converts
     * it to the Integer the entity stores.
     */
    private Integer getTime(List<TestResultEntity> testResults, boolean estimated)
    {
        long sum = 0L;
        for (TestResultEntity testResult : testResults) {
            Long time = estimated ? testResult.getEstimatedTime() : testResult.getExecutionTime();
            sum += (time == null ? 0 : time);
        }
        return NumberUtils.toIntSetMaxIntWhenOverflow(sum);
    }
}
