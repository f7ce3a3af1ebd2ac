/*
 * Maps a list of Jira project ids to the internal PROJECT ids of the matching rows. The lookup is
 * wrapped in a function handed to QueryUtils.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import java.util.function.Function;
import com.querydsl.core.types.Expression;

class FindIdsByJiraProjectIds {

    static List<Integer> run(DatabaseAccessor databaseAccessor, QueryUtils queryUtils, List<Long> jiraProjectIds) {
        // The function and the whole id list go to QueryUtils, which decides how the function is
        // called on the ids.
        return queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor), jiraProjectIds);
    }

    /**
     * Each call runs one IN query on the projectId column for the sub-list it is given. The cast
     * fixes the selected type to Integer, so fetch yields List<Integer>.
     */
    private static Function<List<Long>, List<Integer>> findFunc(DatabaseAccessor databaseAccessor) {
        return partitionedJiraProjectIds ->
                databaseAccessor.run(connection ->
                        connection
                                .select((Expression<Integer>) PROJECT.id())
                                .from(PROJECT)
                                .where(PROJECT.projectId().in(partitionedJiraProjectIds))
                                .fetch());
    }
}
