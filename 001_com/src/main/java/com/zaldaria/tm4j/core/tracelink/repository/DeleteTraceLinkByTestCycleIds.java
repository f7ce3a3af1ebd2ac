/*
 * Removes trace links whose testRunId column holds one of the given test cycle ids. Each group of
 * ids handed to the lambda by the partition helper gets its own accessor run, not one shared
 * transaction.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTraceLinkByTestCycleIds {
    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        QueryUtils.deleteUsingPartitionFunction(
                elements -> databaseAccessor.run(connection ->
                        connection.delete(TQLTables.TRACE_LINK)
                                .where(TQLTables.TRACE_LINK.testRunId().in(elements))
                                .execute()),
                testCycleIds);
    }
}
