/*
 * Immutable test data value built through the generated builder; it keeps its type as raw text and
 * converts that text to TestDataType only when asked.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.zaldaria.cloud.model.tm4j.TestDataType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestDataInput.Builder.class)
public interface TestDataInput {
    String type();
    Optional<String> value();
    Integer index();
    Optional<Long> dataSetItemId();

    @JsonIgnore
    @Value.Lazy
    default TestDataType testDataType() {
        return TestDataType.valueOf(type().toUpperCase());
    }
}
