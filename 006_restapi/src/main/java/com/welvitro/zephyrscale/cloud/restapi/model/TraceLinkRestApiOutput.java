package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Object with Trace Link desired properties.
 *
 * @see ImmutableTraceLinkRestApiOutput
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableTraceLinkRestApiOutput.Builder.class)
public interface TraceLinkRestApiOutput {

    /**
     * @return Trace Link identifier
     */
    Optional<Long> id();

    /**
     * @return Issue identifier
     */
    Optional<String> issueId();

    /**
     * @return Test Plan identifier
     */
    Optional<Long> testPlanId();

    /**
     * @return Test Run identifier
     */
    Optional<Long> testRunId();

    /**
     * @return Test Result identifier
     */
    Optional<Long> testResultId();

    /**
     * @return Test Case identifier
     */
    Optional<Long> testCaseId();

    /**
     * @return Test Script Result identifier
     */
    Optional<Long> testScriptResultId();

    /**
     * @return Trace Link type
     */
    Optional<String> type();

    /**
     * @return Trace Link URL
     */
    Optional<String> url();

    /**
     * @return Trace Link URL description
     */
    Optional<String> urlDescription();
}
