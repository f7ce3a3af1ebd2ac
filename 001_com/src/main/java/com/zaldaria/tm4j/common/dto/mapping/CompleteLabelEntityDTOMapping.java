/*
 * Holds two QueryDSL projections that read a label-link row together with its label and build a
 * CompleteLabelEntityDTO from it, one for test-case links and one for test-plan links. Each passes
 * the DTO constructor the link id, the linked entity id, a fixed entity-type string, the label id,
 * the label name and the label's project id. The fixed string is what tells consumers which kind
 * of owner the link belongs to.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CompleteLabelEntityDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class CompleteLabelEntityDTOMapping {

    private CompleteLabelEntityDTOMapping() {
    }

    public static final MappingProjection<CompleteLabelEntityDTO> TEST_CASE_MAPPING = new MappingProjection<CompleteLabelEntityDTO>(CompleteLabelEntityDTO.class,
            TQLTables.TEST_CASE_LABEL.testCaseId(),
            TQLTables.TEST_CASE_LABEL.labelId(),
            TQLTables.TEST_CASE_LABEL.id(),
            TQLTables.LABEL.name(),
            TQLTables.LABEL.projectId()) {


        @Override
        protected CompleteLabelEntityDTO map(Tuple row) {
            // The constructor arguments follow a different order from the selected columns: the
            // link's own id comes first, then the test case id, then the constant TEST_CASE.
            // Because row.get looks values up by expression, the selection order does not matter.
            return new CompleteLabelEntityDTO(
                    (Integer) row.get(TQLTables.TEST_CASE_LABEL.id()),
                    (Integer) row.get(TQLTables.TEST_CASE_LABEL.testCaseId()),
                    "TEST_CASE",
                    (Integer) row.get(TQLTables.TEST_CASE_LABEL.labelId()),
                    row.get(TQLTables.LABEL.name()),
                    (Long) row.get(TQLTables.LABEL.projectId()));
        }
    };

    public static final MappingProjection<CompleteLabelEntityDTO> TEST_PLAN_MAPPING = new MappingProjection<CompleteLabelEntityDTO>(CompleteLabelEntityDTO.class,
            TQLTables.TEST_PLAN_LABEL.testPlanId(),
            TQLTables.TEST_PLAN_LABEL.labelId(),
            TQLTables.TEST_PLAN_LABEL.id(),
            TQLTables.LABEL.name(),
            TQLTables.LABEL.projectId()) {

        @Override
        protected CompleteLabelEntityDTO map(Tuple row) {
            // Same layout as the test-case projection, with TEST_PLAN as the type string and the
            // test plan id as the owner id; the label's project id is cast to Long in both.
            return new CompleteLabelEntityDTO(
                    (Integer) row.get(TQLTables.TEST_PLAN_LABEL.id()),
                    (Integer) row.get(TQLTables.TEST_PLAN_LABEL.testPlanId()),
                    "TEST_PLAN",
                    (Integer) row.get(TQLTables.TEST_PLAN_LABEL.labelId()),
                    row.get(TQLTables.LABEL.name()),
                    (Long) row.get(TQLTables.LABEL.projectId()));
        }
    };
}
