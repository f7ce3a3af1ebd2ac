/*
 * Immutable single-string wrapper for an add-on key, read from a key JSON property or built
 * directly with of(value).
 */
package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
@JsonDeserialize(builder = ImmutableAddonKey.Builder.class)
public interface AddonKey
{
    @JsonProperty("key")
    String value();
}
