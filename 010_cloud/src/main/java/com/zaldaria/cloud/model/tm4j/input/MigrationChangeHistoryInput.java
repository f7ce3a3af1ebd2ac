/*
 * Migrated change-history entry with its type, date and user, plus optional ids of the test case,
 * plan or cycle it concerns.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ChangeHistoryType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * JSON binds to the generated class, so missing required fields make building fail.
 */
@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationChangeHistoryInput.class)
public interface MigrationChangeHistoryInput {

  Long serverId();

  Optional<Long> testCaseId();

  Optional<Long> testPlanId();

  Optional<Long> testCycleId();

  ChangeHistoryType type();

  OffsetDateTime historyDate();

  String user();
}
