/*
 * Inserts one test cycle item row into TEST_RUN_ITEM from an AddedTestCycleItemDTO and returns the
 * database-generated ID of that row.
 */
package com.zaldaria.tm4j.core.testcycleitem.repository;

import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class CreateTestCycleItem {
    /**
     * Runs as a single insert through the accessor; lastTestExecution is not read, so only the
     * index and test cycle ID are stored.
     */
    public static Integer run(DatabaseAccessor databaseAccessor, AddedTestCycleItemDTO addedTestCycleItemDTO) {
        // New items start with an issue count of zero
        return databaseAccessor.run(connection -> (Integer) connection.insert(TQLTables.TEST_RUN_ITEM)
                .columns(TQLTables.TEST_RUN_ITEM.index(), TQLTables.TEST_RUN_ITEM.testRunId(), TQLTables.TEST_RUN_ITEM.issueCount())
                .values(addedTestCycleItemDTO.getIndex(), addedTestCycleItemDTO.getTestCycleId(), 0)
                .executeWithKey(TQLTables.TEST_RUN_ITEM.id()));
    }
}
