/*
 * Recomputes each given test case's average execution time and writes the rounded mean into the
 * test case row. Only results whose status is named Pass or Fail count toward the average.
 */
package com.zaldaria.tm4j.core.calculatedfields.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.List;
import java.util.stream.Collectors;
import com.querydsl.core.types.Expression;

class UpdateTestCaseAverageTime {

    protected static void run(final DatabaseAccessor databaseAccessor, final List<Integer> testCaseIds) {
        databaseAccessor.run(databaseConnection -> {
            // All test cases are updated inside one accessor run, with one select and one update
            // per id; an empty list runs no statements.
            testCaseIds.stream()
                .forEach(testCaseId -> {
                    databaseConnection.update(TEST_CASE)
                        .set(TEST_CASE.average(), calculateAverageTime(databaseConnection, testCaseId))
                        .where(TEST_CASE.id().eq(testCaseId))
                        .execute();
                });
            return null;
        });
    }

    private static Long calculateAverageTime(final DatabaseConnection databaseConnection, final int testCaseId) {
        // averagingLong yields 0.0 when no times are found, so a test case without qualifying
        // results gets 0. Times of 100 and 151 average 125.5, which Math.round turns into 126.
        return Math.round(fetchExecutionTimesForTestCase(databaseConnection, testCaseId)
            .stream()
            .collect(Collectors.averagingLong(Long::longValue)));
    }

    /**
     * Null execution times are filtered out in SQL because unboxing them through Long::longValue
     * in averagingLong would throw.
     */
    private static List<Long> fetchExecutionTimesForTestCase(final DatabaseConnection databaseConnection, final Integer testCaseId) {
        return databaseConnection
            .select((Expression<Long>) TEST_RESULT.executionTime())
            .from(TEST_RESULT)
            .join(TEST_RESULT_STATUS).on(TEST_RESULT.statusId().eq(TEST_RESULT_STATUS.id()))
            .where(TEST_RESULT.executionTime().isNotNull())
            .where(TEST_RESULT_STATUS.name().in("Pass", "Fail"))
            .where(TEST_RESULT.testCaseId().eq(testCaseId))
            .fetch();
    }
}
