/*
 * Immutable step-by-step script built through the generated builder: a required array of StepInput
 * entries plus an optional id.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableStepByStepTestScriptInput.Builder.class)
public interface StepByStepTestScriptInput {
    StepInput[] steps();
    Optional<Long> id();
}
