/*
 * Immutable JSON input for one automated result. It names its test case by key rather than id and
 * carries a status id and an index. Scenario result ids, a comment and an execution time are
 * optional.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(as = ImmutableAutomationResultInput.class)
public interface AutomationResultInput {
  String testCaseKey();

  Long statusId();

  Long index();

  Optional<List<String>> scenarioResultIds();

  Optional<String> comment();

  Optional<Long> executionTime();
}
