/*
 * Looks up the id of the test cycle that a test cycle item belongs to.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Expression;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Objects;

class GetTestCycleIdByTestCycleItemId {

  static Integer run(DatabaseAccessor databaseAccessor, Integer testCycleItemId) {
    Objects.requireNonNull(testCycleItemId, "TestCycleItemId cannot be null");
    Integer testCycleId = databaseAccessor.run(connection ->
        connection.select(
            (Expression<Integer>) TQLTables.TEST_RUN_ITEM.testRunId())
            .from(TQLTables.TEST_RUN_ITEM)
            .where(
                TQLTables.TEST_RUN_ITEM.id().eq(testCycleItemId))
            .fetchOne());
    // fetchOne gives null both when no item row matches and when its testRunId is empty. Either
    // case ends in a NullPointerException carrying this message.
    return Objects.requireNonNull(testCycleId, "TestCycleId cannot be null");
  }
}
