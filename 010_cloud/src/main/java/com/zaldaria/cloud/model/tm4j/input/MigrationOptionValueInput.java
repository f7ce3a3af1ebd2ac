/*
 * Migrated option value of a Jira project, placed in a group by an enum, with an optional index,
 * default and archived flags, i18n key, description and color.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.OptionValueGroup;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationOptionValueInput.Builder.class)
public interface MigrationOptionValueInput {

  Long jiraProjectId();

  String name();

  OptionValueGroup group();

  Optional<Long> index();

  Optional<Boolean> isDefault();

  Optional<Boolean> isArchived();

  Optional<String> i18nKey();

  Optional<String> description();

  Optional<String> color();

  /**
   * Required, like jiraProjectId, name and group.
   */
  Long serverId();
}
