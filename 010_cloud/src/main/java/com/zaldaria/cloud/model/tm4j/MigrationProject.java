/*
 * Immutable pair of an internal id and a Jira project id, deserialized through the generated
 * builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableMigrationProject.Builder.class)
@Value.Immutable
public interface MigrationProject {

    Long id();

    Long jiraProjectId();
}
