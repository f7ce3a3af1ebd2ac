/*
 * Returns those of the given test cycle keys that exist in the test run table, querying one
 * partition of keys at a time.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

public class FindExistingTestCyclesByKeys {

    protected static List<String> run(DatabaseAccessor databaseAccessor, List<String> testCycleKeys) {
        // Only keys that are found come back; a missing key leaves no entry and raises no error.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleKeys ->
                databaseAccessor.run(connection ->
                        connection.select(TQLTables.TEST_RUN.key())
                                .from(TQLTables.TEST_RUN)
                                .where(TQLTables.TEST_RUN.key().in(partitionedTestCycleKeys))
                                .fetch())
                , testCycleKeys);
    }

}
