/*
 * Finds the test cases that have a result flagged as the last test result in any of the given test
 * cycles.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import com.querydsl.core.types.Expression;

class FindRelatedTestCases {

    protected static List<Integer> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        // Only results with lastTestResult true count. distinct collapses repeated test case IDs
        // within one partition's query.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleIds -> databaseAccessor.run(connection ->
                        connection.select((Expression<Integer>) TQLTables.TEST_RESULT.testCaseId())
                                .from(TQLTables.TEST_RESULT)
                                .distinct()
                                .where(TQLTables.TEST_RESULT.lastTestResult().isTrue())
                                .where(TQLTables.TEST_RESULT.testRunId().in(partitionedTestCycleIds))
                                .fetch())
                , testCycleIds);
    }

}
