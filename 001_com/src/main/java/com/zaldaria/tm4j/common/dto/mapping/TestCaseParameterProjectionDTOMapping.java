/*
 * Maps test case parameter rows into TestCaseParameterProjectionDTO objects: the projection
 * selects id, test case id, name, index and default value, and map copies each one into a new DTO
 * per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCaseParameterProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class TestCaseParameterProjectionDTOMapping {

    /**
     * These five expressions are the whole select list for this projection, and map reads every
     * one of them back.
     */
    public static MappingProjection<TestCaseParameterProjectionDTO> mapping =
            new MappingProjection<TestCaseParameterProjectionDTO>(TestCaseParameterProjectionDTO.class,
                    QTables.TEST_CASE_PARAMETER.id(), QTables.TEST_CASE_PARAMETER.testCaseId(),
                    QTables.TEST_CASE_PARAMETER.name(), QTables.TEST_CASE_PARAMETER.index(),
                    QTables.TEST_CASE_PARAMETER.defaultValue()) {
                @Override
                protected TestCaseParameterProjectionDTO map(Tuple row) {
                    TestCaseParameterProjectionDTO dto = new TestCaseParameterProjectionDTO();

                    // No casts or defaults are applied; each value goes to its setter exactly as
                    // the tuple holds it.
                    dto.setId(row.get(QTables.TEST_CASE_PARAMETER.id()));
                    dto.setTestCaseId(row.get(QTables.TEST_CASE_PARAMETER.testCaseId()));
                    dto.setName(row.get(QTables.TEST_CASE_PARAMETER.name()));
                    dto.setIndex(row.get(QTables.TEST_CASE_PARAMETER.index()));
                    dto.setDefaultValue(row.get(QTables.TEST_CASE_PARAMETER.defaultValue()));

                    return dto;

                }
            };

    private TestCaseParameterProjectionDTOMapping() {
    }

}
