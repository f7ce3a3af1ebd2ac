/*
 * Immutable plain-text test script built through the generated builder: text is required, while id
 * is optional and stays empty when absent.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutablePlainTextTestScriptInput.Builder.class)
public interface PlainTextTestScriptInput {
    String text();
    Optional<Long> id();
}
