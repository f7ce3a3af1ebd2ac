/*
 * Immutable user identity where accountId is the one required field; the three deprecated string
 * fields may be null and accountType may be absent.
 */
package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ImmutableAtlassianUser.Builder.class)
public interface AtlassianUser {

    @Nullable
    @Deprecated
    String userKey();

    @Nullable
    @Deprecated
    String username();

    @Nullable
    @Deprecated
    String displayName();

    String accountId();

    Optional<AccountType> accountType();

}
