/*
 * Immutable user read from JSON through its generated builder, with unknown keys skipped.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableUser.Builder.class)
public interface User extends RemoteEntity, ExpandableEntity {

    Optional<String> name();

    Optional<String> key();

    Optional<String> emailAddress();

    /**
     * A missing avatarUrls key leaves this map empty, since the builder treats collections as
     * optional.
     */
    Map<String, URI> avatarUrls();

    /**
     * displayName and active must both be present in the JSON, or building fails.
     */
    String displayName();

    boolean active();

    Optional<String> timeZone();

    Optional<String> locale();

    Optional<Groups> groups();

    Optional<ApplicationRoles> applicationRoles();

    Optional<String> accountId();

    Optional<String> accountType();


}
