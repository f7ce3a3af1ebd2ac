/*
 * Immutable JSON input carrying a BDD test script's required text and an optional id, built by
 * Jackson through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableBddTestScriptInput.Builder.class)
public interface BddTestScriptInput {
  String text();

  Optional<Long> id();
}
