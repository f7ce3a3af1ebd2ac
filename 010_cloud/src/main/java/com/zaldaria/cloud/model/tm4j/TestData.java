/*
 * Immutable JSON model of one test data cell, placed by row and column index and tied to a test
 * case; value, data set item and server id are optional.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestData.Builder.class)
public interface TestData {

  String columnName();

  TestDataType type();

  Optional<String> value();

  Integer rowIndex();

  Integer colIndex();

  Optional<Long> dataSetItemId();

  Long testCaseId();

  Optional<Long> serverId();
}
