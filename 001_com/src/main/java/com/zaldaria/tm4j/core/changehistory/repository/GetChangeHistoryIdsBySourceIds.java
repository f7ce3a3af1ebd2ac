/*
 * Finds ids of history rows whose source equals the given kind and whose source id is in the list.
 * The partition helper calls the query function with subsets of the list, and its result is
 * returned as is.
 */
package com.zaldaria.tm4j.core.changehistory.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.function.Function;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY;

class GetChangeHistoryIdsBySourceIds {
    static List<Integer> run(DatabaseAccessor databaseAccessor, ChangeHistoryEntity.HistorySource source, List<Integer> ids, QueryUtils queryUtils) {
        return queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor, source), ids);
    }

    /**
     * Each call runs its own query through databaseAccessor.run; the source is compared by its
     * toString form, which must equal the string stored at registration.
     */
    private static Function<List<Integer>, List<Integer>> findFunc(DatabaseAccessor databaseAccessor, ChangeHistoryEntity.HistorySource source) {
        return partitionedIds -> databaseAccessor.run(c -> {
            // The cast fixes the select type to Integer so that fetch returns List<Integer>.
            SQLQuery<Integer> query = c.select((Expression<Integer>) CHANGE_HISTORY.id())
                    .from(CHANGE_HISTORY)
                    .where(CHANGE_HISTORY.source().eq(source.toString()),
                            CHANGE_HISTORY.sourceId().in(partitionedIds));

            return query.fetch();
        });
    }
}
