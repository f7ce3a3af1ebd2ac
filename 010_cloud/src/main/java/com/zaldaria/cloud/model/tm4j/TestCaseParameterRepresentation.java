/*
 * Immutable test case parameter with an index, a name and a test case id, plus an optional default
 * value, read from JSON through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableTestCaseParameterRepresentation.Builder.class)
@Value.Immutable
public interface TestCaseParameterRepresentation {
    Long id();
    Long index();
    String name();

    Long testCaseId();

    Optional<String> defaultValue();
}
