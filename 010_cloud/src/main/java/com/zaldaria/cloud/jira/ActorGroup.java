package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * A project role having a human identifier.
 *
 * @see Role
 */
@JsonDeserialize(builder = ImmutableActorGroup.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface ActorGroup {

    /**
     * Has the structure: &lt;projectId&gt;_*&lt;actorType&gt;*|*&lt;actorName&gt;* (ex: 10100_*actorGroup*|*jira-users*).
     *
     * @return identifier
     */
    String name();

    /**
     * Project role name, e.g. Developers.
     *
     * @return role name
     */
    String displayName();
}
