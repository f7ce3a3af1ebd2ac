/*
 * Returns those of the given test cycle IDs that exist in the test run table, querying one
 * partition of IDs at a time.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import com.querydsl.core.types.Expression;

public class FindExistingTestCyclesByIds {

    protected static List<Integer> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        // The cast to Expression<Integer> fixes the select type so the fetch yields List<Integer>.
        // An ID with no row is simply absent from the result and is not reported.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleIds -> databaseAccessor.run(connection ->
                        connection.select((Expression<Integer>) TQLTables.TEST_RUN.id())
                                .from(TQLTables.TEST_RUN)
                                .where(TQLTables.TEST_RUN.id().in(partitionedTestCycleIds))
                                .fetch())
                , testCycleIds);
    }

}
