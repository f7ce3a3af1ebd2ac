/*
 * Builds a TestDataValueProjectionDTO per row from three test data entry columns: its id, its
 * value and its data set item id. Each read uses a typed QTables path, so tuple.get already
 * returns the setter's type and no cast is needed.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestDataValueProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class TestDataValueProjectionDTOMapping {

    public static final MappingProjection<TestDataValueProjectionDTO> mapping = new MappingProjection<TestDataValueProjectionDTO>(TestDataValueProjectionDTO.class,
            /** Entry */
            QTables.TEST_DATA_ENTRY.id,
            QTables.TEST_DATA_ENTRY.value,
            QTables.TEST_DATA_ENTRY.dataSetItemId)
    {
        @Override
        protected TestDataValueProjectionDTO map(Tuple tuple) {
            TestDataValueProjectionDTO dto = new TestDataValueProjectionDTO();

            dto.setId(tuple.get(QTables.TEST_DATA_ENTRY.id));
            dto.setValue(tuple.get(QTables.TEST_DATA_ENTRY.value));
            dto.setDataSetItemId(tuple.get(QTables.TEST_DATA_ENTRY.dataSetItemId));

            return dto;
        }
    };
}
