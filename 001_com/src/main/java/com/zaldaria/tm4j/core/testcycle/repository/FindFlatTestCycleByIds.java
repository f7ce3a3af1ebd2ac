/*
 * Loads minimal test cycle projections for a list of IDs. Only id, key and a status object holding
 * just the status ID are filled, and the status table is not joined.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindFlatTestCycleByIds {

    protected static List<TestCycleProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        // Projections.bean fills DTO properties by alias, so each alias must match a property name
        // on the DTO. The nested bean becomes the status property with only its id set, so its
        // name stays unset. The query runs once per partition of IDs.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCycleIds -> databaseAccessor.run(connection -> connection
                        .select(Projections.bean(
                                TestCycleProjectionDTO.class,
                                TQLTables.TEST_RUN.id().as("id"),
                                TQLTables.TEST_RUN.key().as("key"),
                                Projections.bean(
                                        OptionValueProjectionDTO.class, TQLTables.TEST_RUN.statusId().as("id")
                                ).as("status")
                        ))
                        .from(TQLTables.TEST_RUN)
                        .where(TQLTables.TEST_RUN.id().in(partitionedTestCycleIds))
                        .fetch())
                , testCycleIds);
    }

}
