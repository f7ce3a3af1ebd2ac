/*
 * Deletes plain text script rows by id, with each id partition from the shared helper getting its
 * own DELETE. All partitions run inside a single runInTransaction call, so they commit or fail
 * together.
 */
package com.zaldaria.tm4j.core.testscript.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.List;

class DeletePlainTextTestScript {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> testScriptIds) {
        databaseAccessor.runInTransaction((DatabaseConnection dbConnection) -> {
            QueryUtils.deleteUsingPartitionFunction((List<Integer> partitionedTestScriptIds) ->
                dbConnection.delete(QTables.PLAIN_TEXT_SCRIPT)
                        .where(QTables.PLAIN_TEXT_SCRIPT.id().in(partitionedTestScriptIds))
                        .execute(), testScriptIds);
            return null;
        });
    }
}
