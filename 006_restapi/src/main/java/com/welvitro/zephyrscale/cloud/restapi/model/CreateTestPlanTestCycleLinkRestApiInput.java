/*
 * Request body that names the test cycle to link, by id or key. Jackson fills it through the
 * Lombok builder, and toBuilder() copies it for edits.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@JsonDeserialize(builder = CreateTestPlanTestCycleLinkRestApiInput.CreateTestPlanTestCycleLinkRestApiInputBuilder.class)
public class CreateTestPlanTestCycleLinkRestApiInput {

    @NonNull String testCycleIdOrKey;

    /**
     * An empty withPrefix lets Jackson call testCycleIdOrKey(...) directly on this builder class,
     * whose body Lombok generates.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class CreateTestPlanTestCycleLinkRestApiInputBuilder { }
}
