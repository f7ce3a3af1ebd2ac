/*
 * Refreshes the issue count of every test cycle item that has a latest result in the given cycles,
 * counting the trace links attached to that latest result. All cycles share one batched update on
 * the item table, which runs once at the end inside one accessor run.
 */
package com.zaldaria.tm4j.core.calculatedfields.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_ITEM;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.querydsl.core.group.GroupBy.groupBy;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.Map;

class UpdateTestCycleItemCalculatedFields {

    protected static void run(final DatabaseAccessor databaseAccessor, final List<Integer> testCycleIds) {
        databaseAccessor.run(databaseConnection -> {
            SQLUpdateClause update = databaseConnection.update(TEST_RUN_ITEM);
            // Nothing is written inside this loop; updateIssueCount only appends batch entries to
            // the shared clause.
            testCycleIds.forEach(testCycleId -> updateIssueCount(databaseConnection, testCycleId, update));

            // An empty batch is not executed, for example when the list is empty or no item has
            // a latest result.
            if (update.isEmpty()) {
                return null;
            }

            return update.execute();
        });
    }

    /**
     * Items with no latest result in the cycle produce no row and keep their stored count.
     * Counting TRACE_LINK.testResultId counts only non-null values, which is how a missing link
     * becomes 0. An item whose latest result has two trace links gets 2.
     */
    private static void updateIssueCount(final DatabaseConnection databaseConnection, final Integer testCycleId, final SQLUpdateClause update) {
        // The left join means items without trace links still produce a row, so their stored
        // issue count is reset to 0.
        final Map<Integer, Long> issueCountGroupedByTestCycleItemId = databaseConnection
            .select((Expression<Integer>) TEST_RESULT.testRunItemId())
            .from(TEST_RESULT)
            .leftJoin(TRACE_LINK).on(TEST_RESULT.id().eq(TRACE_LINK.testResultId()))
            .where(TEST_RESULT.lastTestResult().isTrue())
            .where(TEST_RESULT.testRunId().eq(testCycleId))
            .groupBy(TEST_RESULT.testRunItemId())
            .transform(groupBy((Expression<Integer>) TEST_RESULT.testRunItemId()).as((Expression<Long>) TRACE_LINK.testResultId().count()));
        issueCountGroupedByTestCycleItemId.forEach((testCycleItemId, count) ->
            update.set(TEST_RUN_ITEM.issueCount(), count)
                .where(TEST_RUN_ITEM.id().eq(testCycleItemId))
                .addBatch());
    }
}
