/*
 * Deletes every trace link whose test case id is in the given list. Each group of ids that
 * QueryUtils.deleteUsingPartitionFunction passes to the lambda is removed with one IN-filtered
 * delete.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTraceLinkByTestCaseIds {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> ids) {
        // Every group's delete runs inside one accessor transaction, unlike the cycle, execution
        // and step deletes, which open a separate run per group. The lambda returns null only to
        // satisfy the callback's return type.
        databaseAccessor.runInTransaction(connection -> {
            QueryUtils.deleteUsingPartitionFunction(
                    elements -> connection.delete(TQLTables.TRACE_LINK)
                            .where(TQLTables.TRACE_LINK.testCaseId().in(elements))
                            .execute(),
                    ids);
            return null;
        });
    }
}
