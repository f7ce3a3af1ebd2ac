package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

/**
 * Object with Trace Links of a given Test Cycle.
 *
 * @see ImmutableTestCycleTraceLinkRestApiOutput
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestCycleTraceLinkRestApiOutput.Builder.class)
public interface TestCycleTraceLinkRestApiOutput {

    /**
     * @return Test Cycle identifier
     */
    Long testCycleId();

    /**
     * @return Trace Links of a given Test Cycle
     */
    List<TraceLinkRestApiOutput> traceLinks();
}
