/*
 * Builds StepParameterProjectionDTO objects from step parameter rows: the projection selects the
 * id, step id, test case parameter id and value, and map copies them into a new DTO for each row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.StepParameterProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class StepParameterProjectionDTOMapping {

    public static final MappingProjection<StepParameterProjectionDTO> mapping =
            new MappingProjection<StepParameterProjectionDTO>(StepParameterProjectionDTO.class,
                    QTables.STEP_PARAMETER.id, QTables.STEP_PARAMETER.stepId,
                    QTables.STEP_PARAMETER.testCaseParameterId, QTables.STEP_PARAMETER.value) {
                @Override
                protected StepParameterProjectionDTO map(Tuple row) {
                    StepParameterProjectionDTO dto = new StepParameterProjectionDTO();
                    // These columns come from QTables path fields whose types already fit the
                    // setters, so no casts are needed here, unlike the mappings built on
                    // TQLTables.
                    dto.setId(row.get(QTables.STEP_PARAMETER.id));
                    dto.setStepId(row.get(QTables.STEP_PARAMETER.stepId));
                    dto.setTestCaseParameterId(row.get(QTables.STEP_PARAMETER.testCaseParameterId));
                    dto.setValue(row.get(QTables.STEP_PARAMETER.value));
                    return dto;
                }
            };

    private StepParameterProjectionDTOMapping() {
    }

}
