/*
 * Maps project settings rows into ProjectProjectionDTO objects with a QueryDSL projection that
 * selects seven project columns and copies them into a new DTO for each result row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class ProjectProjectionDTOMapping {

    public static final MappingProjection<ProjectProjectionDTO> mapping =
            new MappingProjection<ProjectProjectionDTO>(ProjectProjectionDTO.class,
                    TQLTables.PROJECT.disabledIssueTypes(), TQLTables.PROJECT.id(),
                    TQLTables.PROJECT.issueLinksEnabled(), TQLTables.PROJECT.issueLinkTypeId(),
                    TQLTables.PROJECT.briledexTestsEnabled(), TQLTables.PROJECT.permissionSystemEnabled(),
                    TQLTables.PROJECT.projectId()) {
                @Override
                protected ProjectProjectionDTO map(Tuple row) {
                    ProjectProjectionDTO dto = new ProjectProjectionDTO();
                    // Only the two ids are cast to Integer, so their columns must come back as
                    // Integer or the cast throws ClassCastException; the other setters take each
                    // column value as typed by its expression.
                    dto.setId((Integer) row.get(TQLTables.PROJECT.id()));
                    dto.setProjectId((Integer) row.get(TQLTables.PROJECT.projectId()));
                    dto.setDisabledIssueTypes(row.get(TQLTables.PROJECT.disabledIssueTypes()));
                    dto.setIssueLinksEnabled(row.get(TQLTables.PROJECT.issueLinksEnabled()));
                    dto.setIssueLinkTypeId(row.get(TQLTables.PROJECT.issueLinkTypeId()));
                    dto.setBriledexTestsEnabled(row.get(TQLTables.PROJECT.briledexTestsEnabled()));
                    dto.setPermissionSystemEnabled(row.get(TQLTables.PROJECT.permissionSystemEnabled()));
                    return dto;
                }
            };

    /**
     * Private, so the class serves only as a holder for the static projection.
     */
    private ProjectProjectionDTOMapping() {
    }
}
