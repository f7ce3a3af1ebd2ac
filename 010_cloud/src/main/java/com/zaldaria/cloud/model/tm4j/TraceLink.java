/*
 * Immutable JSON model of a trace link to an issue or URL. Only typeId is required, and each test
 * entity id it may point at is optional.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableTraceLink.Builder.class)
public interface TraceLink {
  Optional<Long> id();

  Optional<TraceLinkType> type();

  Long typeId();

  Optional<String> issueId();

  Optional<Long> testCaseId();

  Optional<Long> testRunId();

  Optional<Long> testPlanId();

  Optional<Long> testResultId();

  Optional<Long> testScriptResultId();

  Optional<String> urlDescription();

  Optional<String> url();
}
