/*
 * Input for linking an issue id to an optional test result, script result or test case.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableIssueLinkInput.Builder.class)
public interface IssueLinkInput {

  Optional<Long> id();

  /**
   * Only required attribute; it is also the sole argument of the generated of(issueId) factory.
   */
  @Value.Parameter
  Long issueId();

  Optional<Long> testResultId();

  Optional<Long> testScriptResultId();

  Optional<Long> testCaseId();
}
