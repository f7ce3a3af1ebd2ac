/*
 * Immutable value that ties a step to a test case parameter, with an optional value, and is read
 * from JSON through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableStepParameterRepresentation.Builder.class)
@Value.Immutable
public interface StepParameterRepresentation {
    Long id();
    Long testCaseParameterId();
    Long stepId();
    Optional<String> value();
}
