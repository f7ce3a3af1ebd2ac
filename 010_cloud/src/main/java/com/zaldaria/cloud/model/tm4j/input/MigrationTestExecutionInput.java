/*
 * Immutable value for one test execution to migrate, read into the generated
 * ImmutableMigrationTestExecutionInput. automated, lastTestExecution, sourceId, testCaseId,
 * testExecutionStatusId and key are required; every other property, including jiraProjectId,
 * defaults to empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTestExecutionInput.class)
@Value.Immutable
public interface MigrationTestExecutionInput {
    /**
     * These are required boxed Booleans, so an absent or null value fails deserialization instead
     * of becoming false.
     */
    Boolean automated();
    Boolean lastTestExecution();
    String sourceId();
    Long testCaseId();
    Long testExecutionStatusId();
    String key();
    Optional<Long> environmentId();
    Optional<Long> iterationId();
    Optional<Long> estimatedTime();
    Optional<Long> executionTime();
    Optional<Long> jiraProjectVersionId();
    Optional<Long> testCycleId();
    Optional<Long> testCycleItemId();
    Optional<OffsetDateTime> executionDate();
    Optional<String> assignedTo();
    Optional<String> comment();
    Optional<String> owner();
    Optional<Long> jiraProjectId();
}
