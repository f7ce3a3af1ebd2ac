/*
 * Deletes step-by-step script rows by id, one DELETE per id partition from the shared helper.
 * Unlike the BDD and plain text deletes, it goes through databaseAccessor.run rather than
 * runInTransaction, so no explicit transaction wraps the partitions.
 */
package com.zaldaria.tm4j.core.testscript.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.List;

class DeleteStepByStepScript {
    static void run(DatabaseAccessor databaseAccessor, List<Integer> testScriptIds) {
        databaseAccessor.run(connection -> QueryUtils.deleteUsingPartitionFunction((List<Integer> partitionedTestScriptIds) -> connection.delete(QTables.STEP_BY_STEP_SCRIPT)
                .where(QTables.STEP_BY_STEP_SCRIPT.id().in(partitionedTestScriptIds))
                .execute(), testScriptIds));
    }
}
