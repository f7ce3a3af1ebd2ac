/*
 * Maps step rows into StepProjectionDTO objects with a QueryDSL projection that selects seven step
 * columns, including the test case id and the step-by-step script id, and copies them into a new
 * DTO per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.StepProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class StepProjectionDTOMapping {

    /**
     * Each expression listed here is read back in map; a column listed but not read would be
     * selected and then dropped, so the list and the setters below should change together.
     */
    public static final MappingProjection<StepProjectionDTO> mapping =
            new MappingProjection<StepProjectionDTO>(StepProjectionDTO.class, QTables.STEP.id(),
                    QTables.STEP.description(), QTables.STEP.expectedResult(), QTables.STEP.testData(),
                    QTables.STEP.index(), QTables.STEP.stepByStepScriptId(), QTables.STEP.testCaseId()) {
                @Override
                protected StepProjectionDTO map(Tuple row) {
                    StepProjectionDTO dto = new StepProjectionDTO();

                    dto.setId(row.get(QTables.STEP.id()));
                    dto.setDescription(row.get(QTables.STEP.description()));
                    dto.setExpectedResult(row.get(QTables.STEP.expectedResult()));
                    dto.setTestData(row.get(QTables.STEP.testData()));
                    dto.setIndex(row.get(QTables.STEP.index()));
                    dto.setStepByStepScriptId(row.get(QTables.STEP.stepByStepScriptId()));
                    dto.setTestCaseId(row.get(QTables.STEP.testCaseId()));

                    return dto;
                }
            };

    private StepProjectionDTOMapping() {
    }

}
