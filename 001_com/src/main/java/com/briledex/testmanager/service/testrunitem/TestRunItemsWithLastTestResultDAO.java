/*
 * Loads the items of one test run together with each item's last test result, using two separate
 * queries through the shared DatabaseAccessor. The first query reads item ids and indexes, and the
 * second reads every result of the run that is flagged as last and is linked to an item.
 * buildItems then keys the results by item id, attaches the matching result to each item, and
 * drops items that got none. The order of the result query matters, because the grouping step
 * keeps whichever result it meets first for an item.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.service.testrunitem.TestRunItemWithLastTestResultDTO.LastTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * DAO for loading all test run items of a test run that have a last test
 * result, with that last test result set.
 */
@Component
public class TestRunItemsWithLastTestResultDAO {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public TestRunItemsWithLastTestResultDAO(final DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Each call runs both queries, then merges the two lists in memory. If the run has no items,
     * or no item has a flagged result, the returned list is empty.
     */
    public List<TestRunItemWithLastTestResultDTO> getAllByTestRunId(final Integer testRunId) {
        List<TestRunItemWithLastTestResultDTO> testRunItemDTOs = getTestRunItemDTOs(testRunId);
        List<LastTestResult> lastTestResultDTOs = getLastTestResultDTOs(testRunId);
        return buildItems(testRunItemDTOs, lastTestResultDTOs);
    }

    private List<TestRunItemWithLastTestResultDTO> getTestRunItemDTOs(final Integer testRunId) {
        QBean<TestRunItemWithLastTestResultDTO> projection = Projections.bean(
                TestRunItemWithLastTestResultDTO.class,
                TQLTables.TEST_RUN_ITEM.id().as("id"),
                TQLTables.TEST_RUN_ITEM.index().as("index")
        );
        // Only id and index are filled here, so lastTestResult stays unset on every DTO until
        // buildItems assigns it. No ordering is requested, so the final list follows the order in
        // which the database returns items.
        return databaseAccessor.run(connection -> connection.select(projection)
                .from(TQLTables.TEST_RUN_ITEM)
                .where(TQLTables.TEST_RUN_ITEM.testRunId().eq(testRunId))
                .fetch()
        );
    }

    private List<LastTestResult> getLastTestResultDTOs(final Integer testRunId) {
        QBean<LastTestResult> projection = Projections.bean(
                LastTestResult.class,
                TQLTables.TEST_RESULT.id().as("id"),
                TQLTables.TEST_RESULT.testRunItemId().as("testRunItemId"),
                TQLTables.TEST_RESULT.testCaseId().as("testCaseId"),
                TQLTables.TEST_RESULT.environmentId().as("environmentId"),
                TQLTables.TEST_RESULT.iterationId().as("iterationId"),
                TQLTables.TEST_RESULT.statusId().as("testResultStatusId"),
                TQLTables.TEST_RESULT.jiraVersionId().as("jiraVersionId"),
                TQLTables.TEST_RESULT.assignedTo().as("assignedTo"),
                TQLTables.TEST_RESULT.userKey().as("userKey"),
                TQLTables.TEST_RESULT.plannedStartDate().as("plannedStartDate"),
                TQLTables.TEST_RESULT.plannedEndDate().as("plannedEndDate"),
                TQLTables.TEST_RESULT.actualStartDate().as("actualStartDate"),
                TQLTables.TEST_RESULT.estimatedTime().as("estimatedTime"),
                TQLTables.TEST_RESULT.executionDate().as("executionDate")
        );
        // testRunItemId is required to be non-null because it becomes the map key in
        // groupLastTestResultByTestRunId. Only rows flagged lastTestResult are read, although more
        // than one such row per item is tolerated.
        return databaseAccessor.run(connection -> connection.select(projection)
                .from(TQLTables.TEST_RESULT)
                .where(TQLTables.TEST_RESULT.testRunId().eq(testRunId))
                .where(TQLTables.TEST_RESULT.testRunItemId().isNotNull())
                .where(TQLTables.TEST_RESULT.lastTestResult().isTrue())
                // order by descending ID so the grouping in
                // groupLastTestResultByTestRunId keeps the result
                // with the highest ID for each test run item
                .orderBy(TQLTables.TEST_RESULT.id().desc())
                .fetch()
        );
    }

    private List<TestRunItemWithLastTestResultDTO> buildItems(List<TestRunItemWithLastTestResultDTO> testRunItemDTOs, List<LastTestResult> lastTestResultDTOs) {
        // The map must be built before the items are visited, because each item's lookup reads it.
        Map<Integer, LastTestResult> lastTestResultsGroupedByTestRunItemId = groupLastTestResultByTestRunId(lastTestResultDTOs);
        testRunItemDTOs.forEach(i -> setLastTestResultOnTestRunItem(lastTestResultsGroupedByTestRunItemId, i));
        return filterItemsWithoutLastTestResult(testRunItemDTOs);
    }

    /**
     * Collectors.toMap calls the merge function with the value already stored as its first
     * argument. The stream follows the query's descending id order, so the stored value is the one
     * with the higher id. For example, if results 12 and 9 belong to item 5, 12 is stored first
     * and merge(12, 9) keeps 12. Without a merge function, a second result for the same item would
     * make toMap throw IllegalStateException.
     */
    private Map<Integer, LastTestResult> groupLastTestResultByTestRunId(List<LastTestResult> lastTestResultDTOs) {
        return lastTestResultDTOs
                .stream()
                .collect(Collectors.toMap(
                        LastTestResult::getTestRunItemId,
                        Function.identity(),
                        (testResultWithHighestId, testResultWithLowestId) -> testResultWithHighestId
                ));
    }

    /**
     * Map.get returns null for an item with no flagged result, and that null is what
     * filterItemsWithoutLastTestResult later removes.
     */
    private void setLastTestResultOnTestRunItem(Map<Integer, LastTestResult> lastTestResultsGroupedByTestRunItemId, TestRunItemWithLastTestResultDTO i) {
        LastTestResult lastTestResult = lastTestResultsGroupedByTestRunItemId.get(i.getId());
        i.setLastTestResult(lastTestResult);
    }

    /**
     * Builds a new list in the original item order, keeping only items whose lastTestResult was
     * set.
     */
    private List<TestRunItemWithLastTestResultDTO> filterItemsWithoutLastTestResult(List<TestRunItemWithLastTestResultDTO> testRunItemDTOs) {
        return testRunItemDTOs
                .stream()
                .filter(i -> i.getLastTestResult() != null)
                .collect(Collectors.toList());
    }

}
