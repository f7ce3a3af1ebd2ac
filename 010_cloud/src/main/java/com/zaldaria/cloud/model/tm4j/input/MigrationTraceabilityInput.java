/*
 * Immutable value for one traceability link to migrate. Every property is Optional, so an empty
 * JSON object deserializes, and nothing here requires a url or any target id.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTraceabilityInput.class)
@Value.Immutable
public interface MigrationTraceabilityInput {
    Optional<String> url();
    Optional<String> description();
    Optional<String> issueId();
    Optional<Long> testCaseId();
    Optional<Long> testCycleId();
    Optional<Long> testPlanId();
    Optional<Long> testExecutionId();
    Optional<Long> testExecutionStepId();
}
