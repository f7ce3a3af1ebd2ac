/*
 * Migrated test step of the test case given by testCaseId, with an optional index, description,
 * test data, expected result and callToTestId.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationStepInput.class)
public interface MigrationStepInput {

  Long serverId();

  Long testCaseId();

  Optional<Long> index();

  Optional<String> description();

  Optional<String> testData();

  Optional<String> expectedResult();

  Optional<Long> callToTestId();
}
