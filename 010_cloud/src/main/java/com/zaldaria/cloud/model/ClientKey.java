/*
 * Immutable string wrapper for a client key, mapped to the clientKey JSON property and creatable
 * directly with of(value).
 */
package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
@JsonDeserialize(builder = ImmutableClientKey.Builder.class)
public interface ClientKey
{
    @JsonProperty("clientKey")
    String value();
}
