/*
 * Immutable JSON input defining a custom field. Index, name and type are required, while the ids,
 * project, description, flags, category and option list are optional. Options nest as
 * CustomFieldOptionInput values, each with its own index and name.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.CustomFieldCategory;
import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldInput.Builder.class)
public interface CustomFieldInput {
  Long index();
  String name();
  CustomFieldType type();

  Optional<Long> id();
  Optional<Long> serverId();
  Optional<Long> projectId();
  Optional<String> description();
  Optional<Boolean> required();
  Optional<Boolean> archived();
  Optional<CustomFieldCategory> category();
  Optional<List<CustomFieldOptionInput>> options();
}
