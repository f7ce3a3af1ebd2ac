/*
 * Migrated dataset of a Jira project with its server id, position index and name; every attribute
 * is required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationDatasetInput.class)
public interface MigrationDatasetInput {

  Long serverId();

  Long jiraProjectId();

  Long index();

  String name();
}
