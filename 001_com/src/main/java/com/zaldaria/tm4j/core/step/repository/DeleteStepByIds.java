/*
 * Deletes the step rows whose id is in the given list. The list is handed to
 * QueryUtils.deleteUsingPartitionFunction, which calls the lambda with partitions of it. Each call
 * runs its own delete statement through the DatabaseAccessor.
 */
package com.zaldaria.tm4j.core.step.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.briledex.testmanager.tqlimpl.QTables.STEP;

class DeleteStepByIds {

    static void run(DatabaseAccessor databaseAccessor,
                                   List<Integer> stepIds) {

        QueryUtils.deleteUsingPartitionFunction(
                stepIdsPartition -> databaseAccessor.run(connection -> connection.delete(STEP)
                        .where(STEP.id().in(stepIdsPartition)).execute()), stepIds);
    }

}
