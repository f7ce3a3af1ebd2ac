/*
 * Deletes TEST_CASE rows by id inside one transaction; QueryUtils.deleteUsingPartitionFunction
 * calls the lambda with lists of ids, and each call removes the rows whose id is in the list it
 * gets.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTestCases {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> testCaseIds) {
        databaseAccessor.runInTransaction(connection -> {
            QueryUtils.deleteUsingPartitionFunction(partitionedTestCaseIds -> connection.delete(TQLTables.TEST_CASE)
                    .where(TQLTables.TEST_CASE.id().in(partitionedTestCaseIds))
                    .execute(), testCaseIds);
            // Null fills the callback's required return value, because the delete counts are not
            // used.
            return null;
        });
    }
}
