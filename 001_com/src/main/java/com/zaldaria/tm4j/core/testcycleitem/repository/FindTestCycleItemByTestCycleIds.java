/*
 * Looks up the items that belong to a set of test cycles and returns them as
 * TestCycleItemProjectionDTO beans.
 */
package com.zaldaria.tm4j.core.testcycleitem.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindTestCycleItemByTestCycleIds {

    protected static List<TestCycleItemProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        // Each sublist handed over by QueryUtils becomes one query matching testRunId against
        // those cycle IDs; only the item id is selected, aliased to the bean's id property, so
        // other bean fields stay unset.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleIds ->
                databaseAccessor.run(connection ->
                        connection.select(Projections.bean(TestCycleItemProjectionDTO.class,
                                TQLTables.TEST_RUN_ITEM.id().as("id")))
                                .from(TQLTables.TEST_RUN_ITEM)
                                .where(TQLTables.TEST_RUN_ITEM.testRunId().in(partitionedTestCycleIds))
                                .fetch()), testCycleIds);
    }
}
