/*
 * Holds the current user's permissions as read from JSON, keeping only the ADMINISTER entry.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Unknown keys are skipped, so other permission entries in the payload are dropped instead of
 * failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
@JsonDeserialize(builder = ImmutableMyPermissions.Builder.class)
public interface MyPermissions {

    /**
     * The ADMINISTER permission for the current user.
     */
    @JsonProperty("ADMINISTER")
    Optional<MyPermission> administer();


}
