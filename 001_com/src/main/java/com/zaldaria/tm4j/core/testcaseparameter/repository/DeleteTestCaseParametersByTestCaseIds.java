/*
 * Deletes every test case parameter row whose test case ID is in the given list.
 */
package com.zaldaria.tm4j.core.testcaseparameter.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.List;

class DeleteTestCaseParametersByTestCaseIds {

    static void run(DatabaseAccessor databaseAccessor, List<Integer> testCaseIds) {
        // All partitioned delete statements run on the one connection handed to runInTransaction,
        // so they share a single transaction.
        databaseAccessor.runInTransaction(connection -> {
            QueryUtils.deleteUsingPartitionFunction(
                    partitionedTestCaseIds -> connection.delete(QTables.TEST_CASE_PARAMETER)
                            .where(QTables.TEST_CASE_PARAMETER.testCaseId().in(partitionedTestCaseIds))
                            .execute(),
                    testCaseIds);
            // The transaction callback has to return a value; null is returned because the delete
            // counts are not used.
            return null;
        });
    }

}
