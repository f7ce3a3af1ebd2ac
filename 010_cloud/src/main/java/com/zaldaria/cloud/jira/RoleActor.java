/*
 * Immutable role actor read from JSON, where actorUser and actorGroup are independent optionals.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableRoleActor.Builder.class)
public interface RoleActor {

    long id();

    @Deprecated
    Optional<String> name();

    @Deprecated
    String displayName();

    /**
     * The type string is required but unchecked; nothing here links it to which actor field is
     * present.
     */
    String type();

    Optional<URI> avatarUrl();

    Optional<ActorUser> actorUser();

    Optional<ActorGroup> actorGroup();
}
