/*
 * Deletes the test cycle item rows whose IDs are in the given list.
 */
package com.zaldaria.tm4j.core.testcycleitem.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTestCycleItemByIds {

    protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testCycleItemIds) {
        // The lambda deletes only the sublist QueryUtils passes it, each time in its own
        // databaseAccessor.run call with an IN clause on the item ID column.
        QueryUtils.deleteUsingPartitionFunction(partitionedTestCycleItemIds ->
                databaseAccessor.run(connection ->
                        connection.delete(TQLTables.TEST_RUN_ITEM)
                                .where(TQLTables.TEST_RUN_ITEM.id().in(partitionedTestCycleItemIds))
                                .execute()), testCycleItemIds);
    }
}
