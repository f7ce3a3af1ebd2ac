/*
 * Immutable value for one test plan to migrate. jiraProjectId, key and name are required; the rest
 * default to empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTestPlanInput.class)
@Value.Immutable
public interface MigrationTestPlanInput {
    Long jiraProjectId();
    String key();
    String name();
    Optional<Long> statusId();
    Optional<String> objective();
    Optional<Long> folderId();
    Optional<String> owner();
    /**
     * This is optional here, unlike the test case, test cycle, cycle item and execution step
     * migration inputs, which require it.
     */
    Optional<Long> serverId();
}
