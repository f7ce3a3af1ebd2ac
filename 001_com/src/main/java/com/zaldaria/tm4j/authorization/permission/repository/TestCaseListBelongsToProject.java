/*
 * Checks that every test case id in a list belongs to one project by counting the matching test
 * case rows and comparing that count with the number of distinct ids.
 */
package com.zaldaria.tm4j.authorization.permission.repository;

import com.zaldaria.tm4j.common.utils.ListUtils;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import java.util.function.Function;

public class TestCaseListBelongsToProject {

    static boolean run(final DatabaseAccessor databaseAccessor,
                       final QueryUtils queryUtils,
                       final Integer projectId,
                       final List<Integer> testCaseIds) {

        // fn counts the project's test cases whose id is in the sublist it is given;
        // countUsingPartitionFunction receives it together with the full id list.
        final Function<List<Integer>, Long> fn = testCaseIdsPartition -> databaseAccessor.run(connection ->
                connection.select()
                        .from(TQLTables.TEST_CASE)
                        .where(TQLTables.TEST_CASE.projectId().eq(projectId))
                        .where(TQLTables.TEST_CASE.id().in(testCaseIdsPartition))
                        .fetchCount());

        final Long testCasesCount = queryUtils.countUsingPartitionFunction(fn, testCaseIds);
        // Distinct ids are counted because a row matches IN only once even if its id is listed
        // twice. For ids 5, 5, 7, all in the project, the query finds 2 rows, equal to the 2
        // distinct ids; with a foreign id 9 in place of 7 it finds 1, and the check fails.
        return testCasesCount.longValue() == ListUtils.countUniqueListItems(testCaseIds);
    }
}
