/*
 * Immutable value for one test cycle item to migrate; all four Long properties are required, so
 * JSON missing any of them fails to deserialize.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTestCycleItemInput.class)
@Value.Immutable
public interface MigrationTestCycleItemInput {
    Long serverId();
    Long index();
    Long testCycleId();
    Long issueCount();
}
