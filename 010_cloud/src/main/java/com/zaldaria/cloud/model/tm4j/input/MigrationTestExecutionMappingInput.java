/*
 * Immutable set of source id strings built through the generated builder; because it is a Set,
 * duplicate ids in the input collapse to one entry.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Set;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableMigrationTestExecutionMappingInput.Builder.class)
public interface MigrationTestExecutionMappingInput {
    Set<String> sourceIds();
}
