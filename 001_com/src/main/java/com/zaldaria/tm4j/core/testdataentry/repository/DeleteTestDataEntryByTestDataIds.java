/*
 * Deletes every test data entry whose parent test data id appears in the given list, running all
 * the deletes inside a single transaction callback.
 */
package com.zaldaria.tm4j.core.testdataentry.repository;

import static com.briledex.testmanager.tqlimpl.QTables.TEST_DATA_ENTRY;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTestDataEntryByTestDataIds {

    static void run(DatabaseAccessor databaseAccessor, List<Integer> ids) {
        databaseAccessor.runInTransaction(connection -> {
            // The helper gets the full id list and a function that deletes the entries for one
            // sublist it supplies. testCaseParameterId holds the parent test data id, as the
            // repository's joins on TEST_DATA.id show.
            QueryUtils.deleteUsingPartitionFunction(
                    partitionedIds ->
                            connection
                                    .delete(TEST_DATA_ENTRY)
                                    .where(TEST_DATA_ENTRY.testCaseParameterId.in(partitionedIds))
                                    .execute(),
                    ids);
            // The transaction callback must return a value, and no result is needed here.
            return null;
        });
    }
}
