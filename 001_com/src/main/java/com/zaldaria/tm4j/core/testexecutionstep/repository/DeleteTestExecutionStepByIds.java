/*
 * Deletes TEST_SCRIPT_RESULT rows by primary key by handing the ID list to the partitioning
 * helper. For each sublist the helper passes in, a separate databaseAccessor.run call deletes the
 * rows whose id is in it.
 */
package com.zaldaria.tm4j.core.testexecutionstep.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.zaldaria.tm4j.common.utils.QueryUtils.deleteUsingPartitionFunction;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;

class DeleteTestExecutionStepByIds {

    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionStepIds) {
        // The row count from execute is dropped, so callers cannot tell how many rows were
        // removed.
        deleteUsingPartitionFunction(partitionedTestExecutionStepIds ->
                        databaseAccessor.run(connection ->
                                connection.delete(TEST_SCRIPT_RESULT)
                                        .where(TEST_SCRIPT_RESULT.id().in(partitionedTestExecutionStepIds))
                                        .execute()),
                testExecutionStepIds);
    }
}
