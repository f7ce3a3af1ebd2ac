/*
 * One selectable option of the custom field given by customFieldId, with its ordering index,
 * archived flag and name; every attribute is required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationCustomFieldOptionInput.class)
public interface MigrationCustomFieldOptionInput {

  Long serverId();

  Long customFieldId();

  Long index();

  Boolean archived();

  String name();
}
