/*
 * Immutable JSON input for one option of a custom field. It requires an index and a name; its ids,
 * the owning field id and the archived flag are optional.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldOptionInput.Builder.class)
public interface CustomFieldOptionInput {
  Long index();
  String name();

  Optional<Long> id();
  Optional<Long> serverId();
  Optional<Long> customFieldId();
  Optional<Boolean> archived();
}
