/*
 * Migrated comment with its body, author and creation time, optional ids of the test case, cycle
 * or plan it sits on, and an optional last-update author and time.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationCommentInput.class)
public interface MigrationCommentInput {
  String body();

  String createdBy();

  OffsetDateTime createdOn();

  Optional<Long> testCaseId();

  Optional<Long> testCycleId();

  Optional<Long> testPlanId();

  Optional<String> updatedBy();

  Optional<OffsetDateTime> updatedOn();
}
