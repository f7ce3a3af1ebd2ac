/*
 * Clears the last-result flag on the test results of one test cycle item whose flag is not already
 * false, and returns the number of rows the update changed.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

public class UpdateTestCycleItemExecutionsLastExecutionFlagToFalse {

    public static Long run(DatabaseAccessor databaseAccessor, Integer testCycleItemId) {
        return databaseAccessor.run(databaseConnection -> {
            return databaseConnection.update(TEST_RESULT)
                    .set(TEST_RESULT.lastTestResult(), false)
                    .where(TEST_RESULT.testRunItemId().eq(testCycleItemId))
                    .where(TEST_RESULT.lastTestResult().ne(false))
                    .execute();
        });
    }

}
