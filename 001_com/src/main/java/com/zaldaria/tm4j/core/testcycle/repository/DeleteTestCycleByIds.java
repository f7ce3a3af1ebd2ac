/*
 * Deletes test run rows whose IDs are in the given list, issuing one delete statement per
 * partition of the IDs.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTestCycleByIds {

    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        // Each partition opens its own databaseAccessor.run call, whereas the parameter delete
        // wraps all partitions in one runInTransaction.
        QueryUtils.deleteUsingPartitionFunction(
                partitionedTestCycleIds -> databaseAccessor.run(connection -> connection.delete(TQLTables.TEST_RUN)
                        .where(TQLTables.TEST_RUN.id().in(partitionedTestCycleIds))
                        .execute())
                , testCycleIds);
    }

}
