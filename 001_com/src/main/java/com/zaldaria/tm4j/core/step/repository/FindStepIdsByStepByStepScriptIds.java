/*
 * Looks up the ids of every step that belongs to any of the given step-by-step script ids.
 */
package com.zaldaria.tm4j.core.step.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.briledex.testmanager.tqlimpl.QTables.STEP;

class FindStepIdsByStepByStepScriptIds {

    static List<Integer> run(DatabaseAccessor databaseAccessor,
                             QueryUtils queryUtils,
                             List<Integer> testScriptIds) {

        // Unlike the delete helpers, this uses the injected QueryUtils instance rather than a
        // static method. Each partition of script ids passed to the lambda becomes one select of
        // step ids, and the returned list is what QueryUtils builds from those per-partition
        // results.
        return queryUtils.findUsingPartitionFunctionNext(testScriptIdsPartition ->
                        databaseAccessor.run(connection -> connection
                                .select(STEP.id())
                                .from(STEP)
                                .where(STEP.stepByStepScriptId().in(testScriptIdsPartition))
                                .fetch()),
                testScriptIds);
    }

}
