/*
 * Immutable page of test plans with a total count, read by Jackson through the Immutables builder.
 * Total is required, while values defaults to an empty list if it is absent.
 */
package com.welvitro.zephyrscale.cloud.restapi.apimodel;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableTestPlanRestApiRepresentationsWithTotal.Builder.class)
public interface TestPlanRestApiRepresentationsWithTotal {

    Long total();

    List<TestPlanRestApiRepresentation> values();
}
