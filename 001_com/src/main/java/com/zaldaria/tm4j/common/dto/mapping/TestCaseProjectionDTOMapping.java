/*
 * Maps test case rows into TestCaseProjectionDTO objects. The projection selects ten test case
 * columns: key, archived flag, status, script type and id, version numbers, project id and
 * estimate among them. Map copies each column into a new DTO per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class TestCaseProjectionDTOMapping {

    public static MappingProjection<TestCaseProjectionDTO> mapping =
            new MappingProjection<TestCaseProjectionDTO>(TestCaseProjectionDTO.class, TQLTables.TEST_CASE.id(),
                    TQLTables.TEST_CASE.key(), TQLTables.TEST_CASE.archived(), TQLTables.TEST_CASE.statusId(),
                    TQLTables.TEST_CASE.testScriptType(), TQLTables.TEST_CASE.testScriptId(),
                    TQLTables.TEST_CASE.latestVersion(), TQLTables.TEST_CASE.majorVersion(),
                    TQLTables.TEST_CASE.projectId(), TQLTables.TEST_CASE.estimated()) {
                @Override
                protected TestCaseProjectionDTO map(Tuple row) {
                    TestCaseProjectionDTO dto = new TestCaseProjectionDTO();

                    dto.setId((Integer) row.get(TQLTables.TEST_CASE.id()));
                    dto.setKey(row.get(TQLTables.TEST_CASE.key()));
                    dto.setArchived(row.get(TQLTables.TEST_CASE.archived()));
                    dto.setStatusId((Integer) row.get(TQLTables.TEST_CASE.statusId()));
                    dto.setTestScriptType(row.get(TQLTables.TEST_CASE.testScriptType()));
                    dto.setTestScriptId((Integer) row.get(TQLTables.TEST_CASE.testScriptId()));
                    dto.setLatestVersion(row.get(TQLTables.TEST_CASE.latestVersion()));
                    dto.setMajorVersion((Integer) row.get(TQLTables.TEST_CASE.majorVersion()));
                    // Unlike the other numeric columns here, the project id is cast to Long, so
                    // the column must come back as Long or the cast throws ClassCastException,
                    // whereas the option value mapping accepts any Number for its project id.
                    dto.setProjectId((Long) row.get(TQLTables.TEST_CASE.projectId()));
                    // The estimated column is stored in the DTO's estimated time field.
                    dto.setEstimatedTime((Integer) row.get(TQLTables.TEST_CASE.estimated()));

                    return dto;

                }
            };

    private TestCaseProjectionDTOMapping() {
    }

}
