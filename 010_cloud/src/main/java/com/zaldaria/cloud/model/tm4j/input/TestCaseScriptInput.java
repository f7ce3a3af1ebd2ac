/*
 * Immutable holder for a test script in one of three forms: step by step, plain text or BDD. Each
 * form is Optional, and nothing here requires exactly one to be set.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestCaseScriptInput.Builder.class)
public interface TestCaseScriptInput {
    Optional<StepByStepTestScriptInput> stepByStepScript();
    Optional<PlainTextTestScriptInput> plainTextScript();
    Optional<BddTestScriptInput> bddScript();
}
