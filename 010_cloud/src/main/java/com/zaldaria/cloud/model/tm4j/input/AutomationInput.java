/*
 * Immutable JSON input for an automated run: its name, planned start and end, and the list of
 * per-test-case results. Jackson deserializes it straight into the generated class rather than
 * through a builder.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(as = ImmutableAutomationInput.class)
public interface AutomationInput {
  String name();

  OffsetDateTime plannedStartDate();

  OffsetDateTime plannedEndDate();

  List<AutomationResultInput> results();

  Optional<String> description();

  Optional<Long> jiraProjectVersion();

  Optional<Long> folderId();
}
