/*
 * Migrated label name for a Jira project with its server id; JSON is read through the generated
 * builder, which requires all three attributes.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationLabelInput.Builder.class)
public interface MigrationLabelInput {

  Long serverId();

  String name();

  Long jiraProjectId();
}
