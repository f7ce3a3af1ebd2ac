/*
 * Builds a TestDataColumnProjectionDTO per row from a query that selects the owning test case id
 * from test data and the name and index of a test data entry. The columns come from two table
 * sets, so the query that uses this projection has to join them.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestDataColumnProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public class TestDataColumnProjectionDTOMapping {

    public static final MappingProjection<TestDataColumnProjectionDTO> mapping = new MappingProjection<TestDataColumnProjectionDTO>(TestDataColumnProjectionDTO.class,
            /** Test Data */
            TQLTables.TEST_DATA.testCaseId(),
            /** Test Data Entry */
            QTables.TEST_DATA_ENTRY.name,
            QTables.TEST_DATA_ENTRY.index)
    {
        @Override
        protected TestDataColumnProjectionDTO map(Tuple tuple) {
            TestDataColumnProjectionDTO dto = new TestDataColumnProjectionDTO();

            // The cast assumes the test case id path yields an Integer.
            dto.setTestCaseId((Integer) tuple.get(TQLTables.TEST_DATA.testCaseId()));
            dto.setColumnName(tuple.get(QTables.TEST_DATA_ENTRY.name));
            dto.setIndex(tuple.get(QTables.TEST_DATA_ENTRY.index));

            return dto;
        }
    };

}
