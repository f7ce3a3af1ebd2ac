/*
 * Loads the full settings of the project whose projectId equals the given Jira id, or returns an
 * empty Optional when none exists.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.Optional;

class FindProjectByJiraProjectId {

    public static Optional<ProjectProjectionDTO> run(DatabaseAccessor databaseAccessor, Integer jiraProjectId) {
        // Projections.bean fills the DTO through its setters by alias name, so each alias must
        // match a DTO property. fetchOne gives null when no row matches, which becomes
        // Optional.empty(). It throws if more than one row matches.
        return Optional.ofNullable(databaseAccessor.run(connection ->
                connection.select(Projections.bean(
                        ProjectProjectionDTO.class,
                        PROJECT.disabledIssueTypes().as("disabledIssueTypes"),
                        PROJECT.id().as("id"),
                        PROJECT.issueLinksEnabled().as("issueLinksEnabled"),
                        PROJECT.issueLinkTypeId().as("issueLinkTypeId"),
                        PROJECT.briledexTestsEnabled().as("briledexTestsEnabled"),
                        PROJECT.permissionSystemEnabled().as("permissionSystemEnabled"),
                        PROJECT.projectId().as("projectId")
                )).from(PROJECT)
                        .where(PROJECT.projectId().eq(jiraProjectId))
                        .fetchOne()));
    }
}
