/*
 * Deletes the step parameter rows whose step id is in the given list.
 * QueryUtils.deleteUsingPartitionFunction passes partitions of the list to the lambda, and each
 * one becomes a separate delete run through the DatabaseAccessor.
 */
package com.zaldaria.tm4j.core.stepparameter.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.briledex.testmanager.tqlimpl.QTables.STEP_PARAMETER;

class DeleteStepParametersByStepIds {

    static void run(DatabaseAccessor databaseAccessor, List<Integer> stepIds) {

        QueryUtils.deleteUsingPartitionFunction(
                stepIdsPartition -> databaseAccessor.run(connection -> connection.delete(STEP_PARAMETER)
                        .where(STEP_PARAMETER.stepId.in(stepIdsPartition)).execute()), stepIds);
    }

}
