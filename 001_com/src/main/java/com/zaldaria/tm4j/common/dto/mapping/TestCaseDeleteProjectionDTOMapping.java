/*
 * Maps test case delete rows into TestCaseDeleteProjectionDTO objects, selecting only the id and
 * status and converting the status text into a TestCaseDeleteStatus constant.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCaseDeleteProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import com.welvitro.tm4j.model.enums.TestCaseDeleteStatus;

public final class TestCaseDeleteProjectionDTOMapping {

    public static MappingProjection<TestCaseDeleteProjectionDTO> mapping =
            new MappingProjection<TestCaseDeleteProjectionDTO>(TestCaseDeleteProjectionDTO.class,
                    QTables.TEST_CASE_DELETE.id, QTables.TEST_CASE_DELETE.status) {
                @Override
                protected TestCaseDeleteProjectionDTO map(Tuple row) {
                    TestCaseDeleteProjectionDTO dto = new TestCaseDeleteProjectionDTO();

                    dto.setId(row.get(QTables.TEST_CASE_DELETE.id));
                    // The status must equal a constant name exactly; valueOf throws
                    // IllegalArgumentException on unknown text and NullPointerException on null.
                    dto.setStatus(TestCaseDeleteStatus.valueOf(row.get(QTables.TEST_CASE_DELETE.status)));

                    return dto;
                }
            };

    private TestCaseDeleteProjectionDTOMapping() {
    }
}
