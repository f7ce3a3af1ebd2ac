/*
 * Recomputes the stored summary columns of one test cycle row from its items and its latest test
 * results. These are the time totals, distinct environment ids and assignees, item count,
 * per-status result counts, derived cycle status and issue count. Each update method runs its own
 * query, adds a one-column update for the cycle to the shared batched update clause and returns
 * the instance so the calls chain. Nothing is written until run executes the batch, all within one
 * accessor run.
 */
package com.zaldaria.tm4j.core.calculatedfields.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_ITEM;
import static com.briledex.testmanager.utils.NumberUtils.toIntSetMaxIntWhenOverflow;
import static com.querydsl.core.group.GroupBy.groupBy;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.common.collect.HashMultiset;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.CaseBuilder;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class UpdateTestCycleCalculatedFields {

    /**
     * Status names are compared as exact text, both when bucketing result statuses and when
     * looking up the new cycle status.
     */
    private static final String NOT_EXECUTED_STATUS = "Not Executed";
    private static final String IN_PROGRESS_STATUS = "In Progress";
    private static final String DONE_STATUS = "Done";
    /**
     * Bucket key that the CASE expression assigns to every other status name; the status decision
     * keys on it.
     */
    private static final String OTHER_THAN_NOT_EXECUTED_AND_NOT_IN_PROGRESS = "otherThanNotExecutedAndNotInProgress";

    /**
     * Both fields are fixed per instance, so one instance serves exactly one cycle on one
     * connection.
     */
    private final DatabaseConnection databaseConnection;
    private final Integer testCycleId;

    private UpdateTestCycleCalculatedFields(final DatabaseConnection databaseConnection, final Integer testCycleId) {
        this.databaseConnection = databaseConnection;
        this.testCycleId = testCycleId;
    }

    protected static void run(final DatabaseAccessor databaseAccessor, final Integer testCycleId) {
        databaseAccessor.run(databaseConnection -> {
            UpdateTestCycleCalculatedFields calculatedFields = new UpdateTestCycleCalculatedFields(databaseConnection, testCycleId);
            // One update clause is shared by all steps, and each step adds its own batch entry, so
            // the eight column updates are sent together.
            SQLUpdateClause update = databaseConnection.update(TEST_RUN);
            calculatedFields
                .updateEstimatedTime(update)
                .updateExecutionTime(update)
                .updateEnvironmentIds(update)
                .updateUserKeys(update)
                .updateTestCycleItemCount(update)
                .updateTestCycleExecutionStatusCount(update)
                .updateTestCycleStatus(update)
                .updateTestCycleIssueCount(update);
            // The accessor returns the affected-row count reported by the batch execute.
            return update.execute();
        });
    }

    /**
     * Only the keys matter, never the counts. No keys, or only "Not Executed", gives Not Executed,
     * and only the other bucket gives Done. Anything else gives In Progress, such as any "In
     * Progress" key or a mix of Not Executed and the other bucket.
     */
    private static String getNewTestCycleStatusName(final Map<String, Long> testExecutionStatusesCount) {
        Predicate<Map<String, Long>> isStatusNotExecuted = t -> testExecutionStatusesCount.isEmpty()
            || testExecutionStatusesCount.size() == 1 && testExecutionStatusesCount.containsKey(NOT_EXECUTED_STATUS);
        Predicate<Map<String, Long>> isStatusDone = t -> testExecutionStatusesCount.size() == 1
            && testExecutionStatusesCount.containsKey(OTHER_THAN_NOT_EXECUTED_AND_NOT_IN_PROGRESS);

        if (isStatusNotExecuted.test(testExecutionStatusesCount)) {
            return NOT_EXECUTED_STATUS;
        } else if (isStatusDone.test(testExecutionStatusesCount)) {
            return DONE_STATUS;
        } else {
            return IN_PROGRESS_STATUS;
        }
    }

    /**
     * Sums the issue counts already stored on the cycle's items, so it reflects item values as
     * last written rather than recounting trace links; with no items, SQL SUM yields null.
     */
    private UpdateTestCycleCalculatedFields updateTestCycleIssueCount(final SQLUpdateClause update) {
        final Integer testCycleIssueCount = databaseConnection
            .select((Expression<Integer>) TEST_RUN_ITEM.issueCount().sum())
            .from(TEST_RUN_ITEM)
            .where(TEST_RUN_ITEM.testRunId().eq(testCycleId))
            .fetchOne();
        update.set(TEST_RUN.issueCount(), testCycleIssueCount)
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    private UpdateTestCycleCalculatedFields updateTestCycleStatus(final SQLUpdateClause update) {
        Map<String, Long> testExecutionStatusCountGroupedByName = findTestExecutionStatusCountGroupedByName();
        String newStatusName = getNewTestCycleStatusName(testExecutionStatusCountGroupedByName);
        final Integer newStatusId = getNewTestCycleStatusId(newStatusName);
        update.set(TEST_RUN.statusId(), newStatusId)
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    /**
     * Counts the cycle's latest results per status id and stores the map as JSON. Gson writes
     * integer keys as strings, so two results in status 3 and one in status 5 become
     * {"3":2,"5":1}.
     */
    private UpdateTestCycleCalculatedFields updateTestCycleExecutionStatusCount(final SQLUpdateClause update) {
        final Map<Integer, Long> testExecutionStatusesCount = databaseConnection
            .select((Expression<Integer>) TEST_RESULT.statusId())
            .from(TEST_RESULT)
            .where(TEST_RESULT.statusId().isNotNull())
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .groupBy(TEST_RESULT.statusId())
            .transform(groupBy((Expression<Integer>) TEST_RESULT.statusId()).as((Expression<Long>) TEST_RESULT.statusId().count()));
        update.set(TEST_RUN.testResultStatusIds(), new Gson().toJson(testExecutionStatusesCount, new TypeToken<Map<Integer, Long>>() {
                }.getType()))
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    /**
     * Counts every item of the cycle, whether or not it has a result.
     */
    private UpdateTestCycleCalculatedFields updateTestCycleItemCount(final SQLUpdateClause update) {
        final Long testCycleItemCount = databaseConnection
            .select((Expression<Integer>) TEST_RUN_ITEM.id())
            .from(TEST_RUN_ITEM)
            .where(TEST_RUN_ITEM.testRunId().eq(testCycleId))
            .fetchCount();
        update.set(TEST_RUN.testCaseCount(), testCycleItemCount)
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    private UpdateTestCycleCalculatedFields updateUserKeys(final SQLUpdateClause update) {
        final List<String> userKeys = databaseConnection
            .select(TEST_RESULT.assignedTo())
            .from(TEST_RESULT)
            .where(TEST_RESULT.assignedTo().isNotNull())
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .fetch();
        // The multiset's elementSet drops duplicates, so assignees a, b, a are stored as a JSON
        // array holding a and b once each, in no fixed order.
        update.set(TEST_RUN.userKeys(), new Gson().toJson(HashMultiset.create(userKeys).elementSet()))
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    private UpdateTestCycleCalculatedFields updateEnvironmentIds(final SQLUpdateClause update) {
        final List<Long> environmentIds = databaseConnection
            .select((Expression<Long>) TEST_RESULT.environmentId())
            .from(TEST_RESULT)
            .where(TEST_RESULT.environmentId().isNotNull())
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .fetch();
        // Applies the same de-duplication as for assignees to the environment ids of the latest
        // results.
        update.set(TEST_RUN.environmentIds(), new Gson().toJson(HashMultiset.create(environmentIds).elementSet()))
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    /**
     * Totals only latest results; SQL SUM ignores null times and yields null when no row matches.
     */
    private UpdateTestCycleCalculatedFields updateExecutionTime(final SQLUpdateClause update) {
        final Long totalExecutionTime = databaseConnection
            .select((Expression<Long>) TEST_RESULT.executionTime().sum())
            .from(TEST_RESULT)
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .fetchOne();
        // The Long sum is narrowed through toIntSetMaxIntWhenOverflow before it is stored as an
        // Integer column value.
        final Integer executionTime = toIntSetMaxIntWhenOverflow(totalExecutionTime);
        update.set(TEST_RUN.executionTime(), executionTime)
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    /**
     * Follows the same rules as the execution time total, applied to estimated time.
     */
    private UpdateTestCycleCalculatedFields updateEstimatedTime(final SQLUpdateClause update) {
        final Long totalEstimatedTime = databaseConnection
            .select((Expression<Long>) TEST_RESULT.estimatedTime().sum())
            .from(TEST_RESULT)
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .fetchOne();
        final Integer estimatedTime = toIntSetMaxIntWhenOverflow(totalEstimatedTime);
        update.set(TEST_RUN.estimatedTime(), estimatedTime)
            .where(TEST_RUN.id().eq(testCycleId))
            .addBatch();
        return this;
    }

    private Map<String, Long> findTestExecutionStatusCountGroupedByName() {
        // Every status other than "Not Executed" and "In Progress" is counted under a single bucket
        final Expression<String> statusNames = new CaseBuilder()
            .when(TEST_RESULT_STATUS.name().eq(NOT_EXECUTED_STATUS)).then(NOT_EXECUTED_STATUS)
            .when(TEST_RESULT_STATUS.name().eq(IN_PROGRESS_STATUS)).then(IN_PROGRESS_STATUS)
            .otherwise(OTHER_THAN_NOT_EXECUTED_AND_NOT_IN_PROGRESS);
        // SQL groups by the raw status name while the map is keyed by the bucket label, so several
        // names can land on the other-bucket key. Only the key set is read by
        // getNewTestCycleStatusName.
        return databaseConnection
            .select(statusNames)
            .from(TEST_RESULT)
            .join(TEST_RESULT_STATUS)
            .on(TEST_RESULT.statusId().eq(TEST_RESULT_STATUS.id()))
            .where(TEST_RESULT.statusId().isNotNull())
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .groupBy(TEST_RESULT_STATUS.name())
            .transform(groupBy(statusNames).as((Expression<Long>) TEST_RESULT.statusId().count()));
    }

    /**
     * Looks only at statuses in the test run status group of the cycle's own project. fetchOne
     * returns null when none matches and throws NonUniqueResultException when several do.
     */
    private Integer getNewTestCycleStatusId(final String newStatusName) {
        return databaseConnection
            .select((Expression<Integer>) TEST_RESULT_STATUS.id())
            .from(TEST_RESULT_STATUS)
            .join(TEST_RUN).on(TEST_RUN.projectId().eq(TEST_RESULT_STATUS.projectId()))
            .where(TEST_RUN.id().eq(testCycleId))
            .where(TEST_RESULT_STATUS.group().eq(OptionValueEntity.Group.TEST_RUN_STATUS.toString()))
            .where(TEST_RESULT_STATUS.name().eq(newStatusName))
            .fetchOne();
    }
}
