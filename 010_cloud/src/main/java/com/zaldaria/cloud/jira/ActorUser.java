package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * A project role having a GUID identifier.
 *
 * @see Role
 */
@JsonDeserialize(builder = ImmutableActorUser.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface ActorUser {
    /**
     * Required: the generated builder rejects a build without an account ID.
     */
    String accountId();
}
