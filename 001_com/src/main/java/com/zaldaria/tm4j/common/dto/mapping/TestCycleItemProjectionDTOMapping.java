/*
 * Maps test run item rows into TestCycleItemProjectionDTO objects, selecting the id, test run id,
 * index and issue count and copying them into a new DTO per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public class TestCycleItemProjectionDTOMapping {

    public static MappingProjection<TestCycleItemProjectionDTO> mapping =
            new MappingProjection<TestCycleItemProjectionDTO>(TestCycleItemProjectionDTO.class,
                    TQLTables.TEST_RUN_ITEM.id(), TQLTables.TEST_RUN_ITEM.testRunId(),
                    TQLTables.TEST_RUN_ITEM.index(), TQLTables.TEST_RUN_ITEM.issueCount()) {
                @Override
                protected TestCycleItemProjectionDTO map(Tuple row) {
                    TestCycleItemProjectionDTO dto = new TestCycleItemProjectionDTO();

                    dto.setId((Integer) row.get(TQLTables.TEST_RUN_ITEM.id()));
                    // The test run id column is stored as the DTO's test cycle id. Every value
                    // here is cast to Integer, so each column must come back as Integer or the
                    // cast throws ClassCastException.
                    dto.setTestCycleId((Integer) row.get(TQLTables.TEST_RUN_ITEM.testRunId()));
                    dto.setIndex((Integer) row.get(TQLTables.TEST_RUN_ITEM.index()));
                    dto.setIssueCount((Integer) row.get(TQLTables.TEST_RUN_ITEM.issueCount()));

                    return dto;
                }

            };
}
