/*
 * Maps rows of a query over both the step table and the test case table into
 * StepWithTestCaseProjectionDTO objects. The projection selects seven step columns plus the test
 * case's id and project id, so the query using it has to bring both tables in. Map then copies all
 * nine values into one DTO per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.StepWithTestCaseProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class StepWithTestCaseProjectionDTOMapping {

    public static final MappingProjection<StepWithTestCaseProjectionDTO> mapping =
            new MappingProjection<StepWithTestCaseProjectionDTO>(StepWithTestCaseProjectionDTO.class,
                    QTables.STEP.id(), QTables.STEP.description(), QTables.STEP.expectedResult(),
                    QTables.STEP.testData(), QTables.STEP.index(), QTables.STEP.stepByStepScriptId(),
                    QTables.STEP.testCaseId(), TQLTables.TEST_CASE.id(), TQLTables.TEST_CASE.projectId()) {
                @Override
                protected StepWithTestCaseProjectionDTO map(Tuple row) {
                    StepWithTestCaseProjectionDTO dto = new StepWithTestCaseProjectionDTO();

                    dto.setId(row.get(QTables.STEP.id()));
                    dto.setDescription(row.get(QTables.STEP.description()));
                    dto.setExpectedResult(row.get(QTables.STEP.expectedResult()));
                    dto.setTestData(row.get(QTables.STEP.testData()));
                    dto.setIndex(row.get(QTables.STEP.index()));
                    dto.setStepByStepScriptId(row.get(QTables.STEP.stepByStepScriptId()));
                    // The step's own test case id column is stored as callToTestId, and the DTO's
                    // testCaseId is taken from the test case table's id below, so the two fields
                    // can differ depending on how the query joins the tables.
                    dto.setCallToTestId(row.get(QTables.STEP.testCaseId()));
                    dto.setTestCaseId((Integer) row.get(TQLTables.TEST_CASE.id()));
                    dto.setProjectId((Long) row.get(TQLTables.TEST_CASE.projectId()));

                    return dto;
                }
            };

    private StepWithTestCaseProjectionDTOMapping() {
    }

}
