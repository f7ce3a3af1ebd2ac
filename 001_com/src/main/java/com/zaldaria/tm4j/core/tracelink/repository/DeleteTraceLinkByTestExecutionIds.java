/*
 * Removes trace links whose testResultId column holds one of the given test execution ids. Each
 * group of ids passed to the lambda by the partition helper is deleted in its own accessor run.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTraceLinkByTestExecutionIds {
    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionIds) {
        QueryUtils.deleteUsingPartitionFunction(
                elements -> databaseAccessor.run(connection ->
                        connection.delete(TQLTables.TRACE_LINK)
                                .where(TQLTables.TRACE_LINK.testResultId().in(elements))
                                .execute()),
                testExecutionIds);
    }
}
