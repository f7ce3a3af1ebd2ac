/*
 * Immutable vote summary for an issue, read from JSON: a self URI, a vote count and whether the
 * current user has voted.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableVotes.Builder.class)
public interface Votes {

    /**
     * The URL of the issue REST representation.
     */
    URI self();

    long votes();

    boolean hasVoted();
}
