/*
 * Immutable step parameter built through the generated builder; only testCaseParameterId is
 * required, and id, value and stepId default to empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableStepParameterInput.Builder.class)
public interface StepParameterInput {
    Optional<Long> id();
    Long testCaseParameterId();
    Optional<String> value();
    Optional<Long> stepId();
}
