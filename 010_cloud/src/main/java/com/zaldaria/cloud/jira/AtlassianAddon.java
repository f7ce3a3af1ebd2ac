package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Represent the structure of META-INF/atlassian-plugin.xml. Required plugin-info element is omitted.
 */
@JsonDeserialize(builder = ImmutableAtlassianAddon.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface AtlassianAddon {
    /**
     * Absent when the plugin descriptor has no license element; callers must handle empty.
     */
    Optional<License> license();
}
