/*
 * Immutable test case parameter built through the generated builder; index and name are required,
 * while defaultValue, testCaseId and serverId stay empty when absent.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestCaseParameterInput.Builder.class)
public interface TestCaseParameterInput {
    Long index();
    String name();
    Optional<String> defaultValue();
    Optional<Long> testCaseId();
    Optional<Long> serverId();
}
