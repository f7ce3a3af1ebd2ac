/*
 * Reports one permission for the current user: a required id and havePermission flag, with key,
 * name, type and description only when present. Jackson builds it through the generated builder
 * and ignores unknown keys.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableMyPermission.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface MyPermission {
    String id();

    Optional<String> key();

    Optional<String> name();

    Optional<String> type();

    Optional<String> description();

    boolean havePermission();
}
