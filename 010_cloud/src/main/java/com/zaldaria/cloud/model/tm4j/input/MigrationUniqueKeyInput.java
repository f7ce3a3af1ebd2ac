/*
 * Immutable value carrying a Jira project id, an increment and a UniqueKeyType; all three are
 * required, so a missing or null value fails deserialization.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.welvitro.tm4j.unique.key.model.UniqueKeyType;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationUniqueKeyInput.class)
@Value.Immutable
public interface MigrationUniqueKeyInput {
    Long jiraProjectId();
    Long increment();
    UniqueKeyType uniqueKeyType();
}
