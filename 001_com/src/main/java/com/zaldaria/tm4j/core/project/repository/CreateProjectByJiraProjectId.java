/*
 * Inserts one new PROJECT row built from the DTO's project settings and its Jira project id.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

class CreateProjectByJiraProjectId {

    static void run(DatabaseAccessor databaseAccessor, ProjectProjectionDTO projectProjectionDTO) {
        // Each column pairs with the value at the same position in the values list, so both lists
        // must keep the same order. The internal id column is not supplied here. Nothing in this
        // method checks whether a row for the same projectId already exists;
        // checkProjectIsInitialized answers that question.
        databaseAccessor.run(connection ->
                connection
                        .insert(PROJECT)
                        .columns(
                                PROJECT.disabledIssueTypes(),
                                PROJECT.issueLinksEnabled(),
                                PROJECT.issueLinkTypeId(),
                                PROJECT.briledexTestsEnabled(),
                                PROJECT.permissionSystemEnabled(),
                                PROJECT.projectId())
                        .values(
                                projectProjectionDTO.getDisabledIssueTypes(),
                                projectProjectionDTO.getIssueLinksEnabled(),
                                projectProjectionDTO.getIssueLinkTypeId(),
                                projectProjectionDTO.isBriledexTestsEnabled(),
                                projectProjectionDTO.isPermissionSystemEnabled(),
                                projectProjectionDTO.getProjectId())
                        .execute());
    }
}
