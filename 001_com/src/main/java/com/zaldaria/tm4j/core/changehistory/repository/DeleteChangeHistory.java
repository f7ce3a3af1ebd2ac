/*
 * Deletes change history rows by id inside one transaction, giving the partition helper a callback
 * that deletes whatever id subset it receives.
 */
package com.zaldaria.tm4j.core.changehistory.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY;

public class DeleteChangeHistory {

    static void run(DatabaseAccessor databaseAccessor, List<Integer> changeHistoryIds) {
        databaseAccessor.runInTransaction(c -> {
            QueryUtils.deleteUsingPartitionFunction(partitionedChangeHistoryIds -> c.delete(CHANGE_HISTORY)
                    .where(CHANGE_HISTORY.id().in(partitionedChangeHistoryIds)).execute(), changeHistoryIds);
            // The transaction callback must return a value; null is returned because there is
            // nothing to report.
            return null;
        });
    }
}
