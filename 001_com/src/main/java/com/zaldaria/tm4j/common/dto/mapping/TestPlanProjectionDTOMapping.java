/*
 * Copies eight test plan columns from each query row into a new TestPlanProjectionDTO through one
 * shared QueryDSL MappingProjection. map reads each value back with the same expression the
 * constructor selected.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class TestPlanProjectionDTOMapping {

    /**
     * This constructor is private, so the class is never instantiated and only exposes the static
     * projection.
     */
    private TestPlanProjectionDTOMapping() {
    }

    public static final MappingProjection<TestPlanProjectionDTO> mapping = new MappingProjection<TestPlanProjectionDTO>(TestPlanProjectionDTO.class,
            TQLTables.TEST_PLAN.id(),
            TQLTables.TEST_PLAN.projectId(),
            TQLTables.TEST_PLAN.key(),
            TQLTables.TEST_PLAN.name(),
            TQLTables.TEST_PLAN.objective(),
            TQLTables.TEST_PLAN.folderId(),
            TQLTables.TEST_PLAN.statusId(),
            TQLTables.TEST_PLAN.owner())
    {
        @Override
        protected TestPlanProjectionDTO map(Tuple row) {
            TestPlanProjectionDTO testPlanProjectionDTO = new TestPlanProjectionDTO();

            testPlanProjectionDTO.setId((Integer) row.get(TQLTables.TEST_PLAN.id()));
            // The test plan projectId is cast to Integer. The cast throws ClassCastException if
            // the path yields another Number type, and a null value stays null.
            testPlanProjectionDTO.setProjectId((Integer) row.get(TQLTables.TEST_PLAN.projectId()));
            // key, name, objective and owner need no cast because their paths already return the
            // setters' types.
            testPlanProjectionDTO.setKey(row.get(TQLTables.TEST_PLAN.key()));
            testPlanProjectionDTO.setName(row.get(TQLTables.TEST_PLAN.name()));
            testPlanProjectionDTO.setObjective(row.get(TQLTables.TEST_PLAN.objective()));
            testPlanProjectionDTO.setFolderId((Integer) row.get(TQLTables.TEST_PLAN.folderId()));
            testPlanProjectionDTO.setStatusId((Integer) row.get(TQLTables.TEST_PLAN.statusId()));
            testPlanProjectionDTO.setOwner(row.get(TQLTables.TEST_PLAN.owner()));

            return testPlanProjectionDTO;
        }
    };

}
