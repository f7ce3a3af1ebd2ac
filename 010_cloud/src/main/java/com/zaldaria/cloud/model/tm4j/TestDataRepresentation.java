/*
 * Immutable JSON model of a stored test data cell that carries its own id. Unlike TestData, it
 * names the column position index rather than colIndex.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestDataRepresentation.Builder.class)
public interface TestDataRepresentation {

  Long id();

  String columnName();

  TestDataType type();

  Integer rowIndex();

  Integer index();

  Long testCaseId();

  Optional<String> value();

  Optional<Long> dataSetItemId();

  Optional<Long> serverId();
}
