/*
 * One changed field of the change-history entry given by changeHistoryId, with optional old and
 * new values as strings and an optional custom field type.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationChangeHistoryItemInput.class)
public interface MigrationChangeHistoryItemInput {
  Long changeHistoryId();

  String fieldName();

  Optional<String> originalValue();

  Optional<String>  newValue();

  Optional<String> customFieldType();
}
