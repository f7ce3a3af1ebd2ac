/*
 * Deletes BDD script rows by id inside one transaction. The id list goes to
 * QueryUtils.deleteUsingPartitionFunction, which calls the lambda with partitions of the ids, one
 * DELETE per partition.
 */
package com.zaldaria.tm4j.core.testscript.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.List;

public class DeleteBddTestScript {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> testScriptIds) {
        databaseAccessor.runInTransaction((DatabaseConnection dbConnection) -> {
            QueryUtils.deleteUsingPartitionFunction((List<Integer> partitionedTestScriptIds) ->
                dbConnection.delete(TQLTables.BDDSCRIPT)
                        .where(TQLTables.BDDSCRIPT.id().in(partitionedTestScriptIds))
                        .execute(), testScriptIds);
            // The transaction callback has to return a value and this delete produces none, so it
            // returns null.
            return null;
        });
    }
}
