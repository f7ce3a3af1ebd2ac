/*
 * Writes the DTO's editable project settings onto the existing PROJECT row whose projectId equals
 * the DTO's projectId.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

class SaveProject {

    static void run(DatabaseAccessor databaseAccessor, ProjectProjectionDTO projectProjectionDTO) {
        // Neither id nor projectId is set, so a row keeps its identity. If no row matches, the
        // update changes nothing and the affected-row count from execute is discarded, so no error
        // is raised.
        databaseAccessor.run(connection ->
                connection.update(PROJECT)
                .set(PROJECT.disabledIssueTypes(), projectProjectionDTO.getDisabledIssueTypes())
                .set(PROJECT.issueLinksEnabled(), projectProjectionDTO.getIssueLinksEnabled())
                .set(PROJECT.issueLinkTypeId(), projectProjectionDTO.getIssueLinkTypeId())
                .set(PROJECT.briledexTestsEnabled(), projectProjectionDTO.isBriledexTestsEnabled())
                .set(PROJECT.permissionSystemEnabled(), projectProjectionDTO.isPermissionSystemEnabled())
                .where(PROJECT.projectId().eq(projectProjectionDTO.getProjectId()))
                .execute());
    }
}
