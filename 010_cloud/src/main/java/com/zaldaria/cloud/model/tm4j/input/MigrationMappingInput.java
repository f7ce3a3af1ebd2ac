/*
 * Two id sets, ids and projectIds; as generated collections, each may be left empty and repeated
 * values collapse.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Set;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationMappingInput.Builder.class)

public interface MigrationMappingInput {

  Set<Long> ids();

  Set<Long> projectIds();
}
