/*
 * Immutable JSON model holding up to three optional test script forms: step-by-step, plain text
 * and BDD. Jackson builds it through the generated builder, so any absent form stays empty.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestCaseScriptRepresentation.Builder.class)
public interface TestCaseScriptRepresentation {
  Optional<StepByStepTestScriptRepresentation> stepByStepScript();

  Optional<PlainTextTestScriptRepresentation> plainTextScript();

  Optional<BddTestScriptRepresentation> bddScript();
}
