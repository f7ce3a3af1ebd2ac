/*
 * Test script variant built from a list of steps, which extends TestScriptRepresentation and is
 * deserialized through its generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableStepByStepTestScriptRepresentation.Builder.class)
@Value.Immutable
public interface StepByStepTestScriptRepresentation extends TestScriptRepresentation {
    List<StepRepresentation> steps();
}
