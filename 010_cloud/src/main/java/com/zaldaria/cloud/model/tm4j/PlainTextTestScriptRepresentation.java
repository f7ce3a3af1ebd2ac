package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * Deserialized with the generated builder; text is required.
 */
@JsonDeserialize(builder = ImmutablePlainTextTestScriptRepresentation.Builder.class)
@Value.Immutable
public interface PlainTextTestScriptRepresentation extends TestScriptRepresentation {
    String text();
}
