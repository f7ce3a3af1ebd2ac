/*
 * Builds a reverse index from test steps: for each requested test case id, the test cases whose
 * step-by-step script holds a step referring to it through its testCaseId. The query function is
 * built per DatabaseAccessor and run by the QueryUtils instance over lists of called ids; the
 * returned tuples are then grouped in memory.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

class GetCalledTestCaseToCallerTestCaseId {
    // Maps each called test case id to the ids of the test cases whose step-by-step scripts call it
    static Map<Integer, List<Integer>> run(DatabaseAccessor databaseAccessor, QueryUtils queryUtils, List<Integer> calledTestCaseIds) {
        List<Tuple> results = queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor), calledTestCaseIds);

        // The grouping key is TEST_CASE_SUB_QUERY.id, the called case, and the values are
        // TEST_CASE.id, the caller; called ids with no referring step do not appear as keys.
        return results
                .stream()
                .collect(Collectors.groupingBy(t -> (Integer) t.get(TQLTables.TEST_CASE_SUB_QUERY.id()),
                        Collectors.mapping(t -> (Integer) t.get(TQLTables.TEST_CASE.id()), Collectors.toList())));
    }

    private static Function<List<Integer>, List<Tuple>> findFunc(DatabaseAccessor databaseAccessor) {
        // Grouping by both ids collapses repeats: if case 10's script has two steps referring to
        // case 5, a single tuple (5, 10) comes back and the map holds 5=[10].
        return partitionedTestCasesIds ->
                databaseAccessor.run(connection ->
                        connection.select(TQLTables.TEST_CASE_SUB_QUERY.id(), TQLTables.TEST_CASE.id())
                                .from(QTables.STEP)
                                .innerJoin(QTables.STEP_BY_STEP_SCRIPT).on(QTables.STEP.stepByStepScriptId().eq(QTables.STEP_BY_STEP_SCRIPT.id()))
                                .innerJoin(TQLTables.TEST_CASE).on(TQLTables.TEST_CASE.testScriptId().eq(QTables.STEP_BY_STEP_SCRIPT.id()))
                                .innerJoin(TQLTables.TEST_CASE_SUB_QUERY).on(TQLTables.TEST_CASE_SUB_QUERY.id().eq(QTables.STEP.testCaseId()))
                                .where(TQLTables.TEST_CASE_SUB_QUERY.id().in(partitionedTestCasesIds))
                                .groupBy(TQLTables.TEST_CASE_SUB_QUERY.id(), TQLTables.TEST_CASE.id())
                                .fetch());
    }
}
