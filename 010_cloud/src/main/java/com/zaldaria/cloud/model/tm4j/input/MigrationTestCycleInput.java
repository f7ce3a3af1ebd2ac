/*
 * Immutable value for one test cycle to migrate, built through the generated builder. serverId,
 * jiraProjectId, key and name are required; all other properties default to empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableMigrationTestCycleInput.Builder.class)
public interface MigrationTestCycleInput {
    Long serverId();
    Long jiraProjectId();
    String key();
    String name();
    Optional<Long> folderId();
    Optional<Long> statusId();
    Optional<Long> iterationId();
    Optional<Long> estimatedTime();
    Optional<Long> executionTime();
    Optional<String> description();
    Optional<String> projectVersionId();
    Optional<String> owner();
    /**
     * The planned start and end are independent Optionals, and nothing here checks that the end
     * follows the start.
     */
    Optional<OffsetDateTime> plannedStartDate();
    Optional<OffsetDateTime> plannedEndDate();
}
