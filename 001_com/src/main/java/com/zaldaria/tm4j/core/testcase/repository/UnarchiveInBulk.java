/*
 * Clears the archived flag on a list of test cases inside one accessor call, handing a
 * per-partition update to QueryUtils.updateUsingPartitionFunction and returning the Long it
 * yields.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.List;
import java.util.function.Function;

public class UnarchiveInBulk {

    public static Long run(DatabaseAccessor databaseAccessor, List<Integer> testCaseIds) {
        return databaseAccessor.run(databaseConnection -> unarchiveInBulk(databaseConnection, testCaseIds));
    }

    private static Long unarchiveInBulk(DatabaseConnection databaseConnection, List<Integer> testCaseIds) {
        return QueryUtils.updateUsingPartitionFunction(unarchiveInBulkFunction(databaseConnection), testCaseIds);
    }

    // @formatter:off
    private static Function<List<Integer>, Long> unarchiveInBulkFunction(DatabaseConnection databaseConnection) {
        // Every partition reuses the same connection, the function returns the update's row count
        // for its partition, and ids with no row add nothing.
        return testCaseIdsPartition -> databaseConnection.update(TQLTables.TEST_CASE)
                .set(TQLTables.TEST_CASE.archived(), false)
                .where(TQLTables.TEST_CASE.id().in(testCaseIdsPartition))
                .execute();
    }
}
// @formatter:on
