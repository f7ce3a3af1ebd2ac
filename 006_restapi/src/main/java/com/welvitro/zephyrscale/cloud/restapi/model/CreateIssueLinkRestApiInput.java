/*
 * Lombok value object that carries the Jira issue id for a link request, and Jackson reads it
 * through its Lombok builder.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@JsonDeserialize(builder = CreateIssueLinkRestApiInput.CreateIssueLinkRestApiInputBuilder.class)
public class CreateIssueLinkRestApiInput {

    @NonNull Long issueId;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class CreateIssueLinkRestApiInputBuilder { }
}
