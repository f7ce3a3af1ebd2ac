/*
 * Immutable project view that is filled from a Querydsl query and also written as JSON. The shared
 * mapping projection selects seven project columns and builds one instance per result row,
 * wrapping nullable columns in Optional. The name and avatarId attributes are not selected, so
 * instances built by this mapping leave them empty.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.querydsl.QProject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
public interface ProjectRepresentation {
    /**
     * Written to JSON as id, so the Jira project id appears under that name.
     */
    @JsonProperty("id")
    Long jiraProjectId();
    /**
     * Left out of JSON, but still required by the builder and filled from the query.
     */
    @JsonIgnore
    Long id();
    String key();

    Optional<Boolean> permissionSystemEnabled();
    Optional<Boolean> briledexTestsEnabled();
    Optional<String> disabledIssueTypes();
    Optional<String> name();
    Optional<Long> avatarId();
    Optional<Integer> active();

    /**
     * Interface fields are implicitly public static final, so this single projection instance is
     * shared and can be passed to a Querydsl select to yield ProjectRepresentation rows.
     */
    MappingProjection<ProjectRepresentation> mapping = new MappingProjection<ProjectRepresentation>(
            ProjectRepresentation.class,
            QProject.project.id,
            QProject.project.jiraProjectId,
            QProject.project.projectKey,
            QProject.project.permissionSystemEnabled,
            QProject.project.briledexTestsEnabled,
            QProject.project.disabledIssueTypes,
            QProject.project.active
    ) {
        @Override
        protected ImmutableProjectRepresentation map(Tuple row) {
            // jiraProjectId, id and key are passed unwrapped, so a null in any of these columns
            // makes the generated builder throw; the remaining columns go through
            // Optional.ofNullable, which turns a null into an empty value.
            return ImmutableProjectRepresentation.builder()
                    .jiraProjectId(row.get(QProject.project.jiraProjectId))
                    .id(row.get(QProject.project.id))
                    .key(row.get(QProject.project.projectKey))
                    .permissionSystemEnabled(Optional.ofNullable(row.get(QProject.project.permissionSystemEnabled)))
                    .briledexTestsEnabled(Optional.ofNullable(row.get(QProject.project.briledexTestsEnabled)))
                    .disabledIssueTypes(Optional.ofNullable(row.get(QProject.project.disabledIssueTypes)))
                    .active(Optional.ofNullable(row.get(QProject.project.active)))
                    .build();
        }
    };
}
