/*
 * Removes trace links whose testScriptResultId column holds one of the given test execution step
 * ids. Each group of ids passed to the lambda by the partition helper is deleted in its own
 * separate accessor run.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTraceLinkByTestExecutionStepIds {
    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionStepIds) {
        QueryUtils.deleteUsingPartitionFunction(
                elements -> databaseAccessor.run(connection ->
                        connection.delete(TQLTables.TRACE_LINK)
                                .where(TQLTables.TRACE_LINK.testScriptResultId().in(elements))
                                .execute()),
                testExecutionStepIds);
    }
}
