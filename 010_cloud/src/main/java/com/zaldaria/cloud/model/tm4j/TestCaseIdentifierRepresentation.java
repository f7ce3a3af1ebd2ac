/*
 * Minimal test case reference holding just an id and a key, serialized under JacksonNonAbsent and
 * read through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableTestCaseIdentifierRepresentation.Builder.class)
@Value.Immutable
public interface TestCaseIdentifierRepresentation {
    Long id();
    String key();
}
