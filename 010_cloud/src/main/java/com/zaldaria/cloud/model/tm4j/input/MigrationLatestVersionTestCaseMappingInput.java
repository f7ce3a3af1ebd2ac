/*
 * Pairs a set of test case keys with a set of project ids; the generated sets drop duplicates and
 * may be left empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Set;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationLatestVersionTestCaseMappingInput.Builder.class)

public interface MigrationLatestVersionTestCaseMappingInput {

  Set<String> keys();

  Set<Long> projectIds();
}
