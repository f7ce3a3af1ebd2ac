/*
 * Adds a required serverId to the attributes of ProjectInput; JSON is read through the generated
 * builder.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationProjectInput.Builder.class)
public interface MigrationProjectInput extends ProjectInput{
  Long serverId();

}
