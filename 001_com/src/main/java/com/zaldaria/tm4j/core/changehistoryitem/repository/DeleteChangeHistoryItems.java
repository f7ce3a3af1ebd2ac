/*
 * Deletes all change-history items belonging to a list of change-history ids, inside a single
 * transaction. The id list is split by QueryUtils.deleteUsingPartitionFunction, and each partition
 * runs one DELETE with an IN clause.
 */
package com.zaldaria.tm4j.core.changehistoryitem.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteChangeHistoryItems {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> changeHistoryIds) {
        databaseAccessor.runInTransaction(connection -> {
            QueryUtils.deleteUsingPartitionFunction(
                    partitionedChangeHistoryIds -> connection
                            .delete(TQLTables.CHANGE_HISTORY_ITEM)
                            .where(TQLTables.CHANGE_HISTORY_ITEM.changeHistoryId().in(partitionedChangeHistoryIds))
                            .execute(),
                    changeHistoryIds
            );
            // runInTransaction expects a result from its callback; nothing useful is returned.
            return null;
        });
    }
}
