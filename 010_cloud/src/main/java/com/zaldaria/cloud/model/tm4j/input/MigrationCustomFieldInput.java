/*
 * Migrated custom field definition scoped to a Jira project, whose kind is set by two enums; only
 * the description is optional.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.CustomFieldCategory;
import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationCustomFieldInput.class)
public interface MigrationCustomFieldInput {

  Long serverId();

  Long jiraProjectId();

  Long index();

  /**
   * Boxed Boolean, so still required: the generated builder rejects a build without it.
   */
  Boolean archived();

  Boolean required();

  CustomFieldType type();

  CustomFieldCategory category();

  String name();

  Optional<String> description();
}
