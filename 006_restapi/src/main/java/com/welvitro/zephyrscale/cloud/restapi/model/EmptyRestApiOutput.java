/*
 * Value type with no fields, for calls that return no data. Jackson builds it through the empty
 * builder, and Lombok's equals treats all instances as equal.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
@JsonDeserialize(builder = EmptyRestApiOutput.EmptyRestApiOutputBuilder.class)
public class EmptyRestApiOutput {

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class EmptyRestApiOutputBuilder { }
}
