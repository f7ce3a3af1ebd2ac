/*
 * Migrated saved filter of a Jira project: owner, query string, name and visibility flag, all
 * required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationFilterInput.class)
public interface MigrationFilterInput {

  Long jiraProjectId();

  String owner();

  /**
   * Primitive, yet still required by the generated builder.
   */
  boolean isPublic();

  String query();

  String name();
}
