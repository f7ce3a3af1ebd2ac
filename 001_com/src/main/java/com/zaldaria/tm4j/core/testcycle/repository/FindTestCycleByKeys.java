/*
 * Loads test cycle projections for a list of keys. It fills id and key plus a status object whose
 * ID and name come from the test result status table.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindTestCycleByKeys {

    protected static List<TestCycleProjectionDTO> run(DatabaseAccessor databaseAccessor, List<String> testCycleKeys) {
        // The join drops any test run whose status ID has no matching status row, so fewer rows
        // than keys can come back. Unlike the ID lookups in the repository, nothing checks the
        // result for missing keys.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleKeys -> databaseAccessor.run(connection -> connection
                        .select(Projections.bean(
                                TestCycleProjectionDTO.class,
                                TQLTables.TEST_RUN.id().as("id"),
                                TQLTables.TEST_RUN.key().as("key"),
                                Projections.bean(
                                        OptionValueProjectionDTO.class,
                                        TQLTables.TEST_RESULT_STATUS.id().as("id"),
                                        TQLTables.TEST_RESULT_STATUS.name().as("name")
                                ).as("status")
                        ))
                        .from(TQLTables.TEST_RUN)
                        .join(TQLTables.TEST_RESULT_STATUS)
                        .on(TQLTables.TEST_RUN.statusId().eq(TQLTables.TEST_RESULT_STATUS.id()))
                        .where(TQLTables.TEST_RUN.key().in(partitionedTestCycleKeys))
                        .fetch()), testCycleKeys);
    }

}
