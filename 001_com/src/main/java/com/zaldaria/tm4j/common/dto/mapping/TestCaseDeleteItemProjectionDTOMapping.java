/*
 * Maps test case delete item rows into TestCaseDeleteItemProjectionDTO objects, selecting the id,
 * test case id and status and turning the stored status text into its enum constant.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCaseDeleteItemProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

public final class TestCaseDeleteItemProjectionDTOMapping {

    public static MappingProjection<TestCaseDeleteItemProjectionDTO> mapping =
            new MappingProjection<TestCaseDeleteItemProjectionDTO>(TestCaseDeleteItemProjectionDTO.class,
                    QTables.TEST_CASE_DELETE_ITEM.id, QTables.TEST_CASE_DELETE_ITEM.testCaseId,
                    QTables.TEST_CASE_DELETE_ITEM.status) {
                @Override
                protected TestCaseDeleteItemProjectionDTO map(Tuple row) {
                    TestCaseDeleteItemProjectionDTO dto = new TestCaseDeleteItemProjectionDTO();

                    dto.setId(row.get(QTables.TEST_CASE_DELETE_ITEM.id));
                    dto.setTestCaseId(row.get(QTables.TEST_CASE_DELETE_ITEM.testCaseId));
                    // Enum.valueOf needs the stored string to match a TestCaseDeleteItemStatus
                    // constant name exactly, case included; any other text throws
                    // IllegalArgumentException and a null status throws NullPointerException,
                    // failing the mapping of that row.
                    dto.setStatus(TestCaseDeleteItemStatus.valueOf(row.get(QTables.TEST_CASE_DELETE_ITEM.status)));

                    return dto;
                }
            };

    private TestCaseDeleteItemProjectionDTOMapping() {
    }
}
