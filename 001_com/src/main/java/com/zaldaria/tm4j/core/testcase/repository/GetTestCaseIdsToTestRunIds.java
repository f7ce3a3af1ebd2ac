/*
 * Maps each test case id to the test runs that hold its latest result. run passes a query function
 * and the ids to QueryUtils.findUsingPartitionFunctionNext, collects the tuples it returns and
 * groups them in memory, while the database does the joining and de-duplication.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

class GetTestCaseIdsToTestRunIds {

    static Map<Integer, List<Integer>> run(DatabaseAccessor databaseAccessor, QueryUtils queryUtils, List<Integer> testCaseIds) {
        List<Tuple> results = queryUtils.findUsingPartitionFunctionNext(
                findFunc(databaseAccessor), testCaseIds);

        // Groups rows by test case id and keeps run ids in row order, so rows (5,10), (5,11),
        // (7,10) give {5=[10, 11], 7=[10]}. Ids with no matching result are absent from the map
        // rather than mapped to an empty list.
        return results.stream()
                .collect(Collectors.groupingBy(
                        t -> (Integer) t.get(TQLTables.TEST_RESULT.testCaseId()),
                        Collectors.mapping(t -> (Integer) t.get(TQLTables.TEST_RESULT.testRunId()), Collectors.toList())
                ));
    }

    // @formatter:off
    private static Function<List<Integer>, List<Tuple>> findFunc(DatabaseAccessor databaseAccessor) {
        // Only results flagged as the last one take part in the join, and grouping by the case/run
        // pair leaves one row per pair, so no run id repeats within a list.
        return partitionedTestCasesIds -> databaseAccessor.run(connection -> connection.select(TQLTables.TEST_RESULT.testCaseId(), TQLTables.TEST_RESULT.testRunId())
                .from(TQLTables.TEST_RUN_ITEM)
                .innerJoin(TQLTables.TEST_RESULT)
                .on(TQLTables.TEST_RUN_ITEM.id().eq(TQLTables.TEST_RESULT.testRunItemId())
                        .and(TQLTables.TEST_RESULT.lastTestResult().isTrue()))
                .where(
                        TQLTables.TEST_RESULT.testCaseId().in(partitionedTestCasesIds)
                )
                .groupBy(TQLTables.TEST_RESULT.testCaseId(), TQLTables.TEST_RESULT.testRunId())
                .fetch());
    }
    // @formatter:on
}
