package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;

import org.immutables.value.Value;

/**
 * watchCount and isWatching are required, so JSON missing either fails to build.
 */
@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableWatches.Builder.class)
public interface Watches {


    /**
     * The URL of the issue REST representation.
     */
    URI self();

    /**
     * How many people in total are watching this issue.
     */
    long watchCount();

    /**
     * Is the current user watching this issue.
     */
    boolean isWatching();
}
