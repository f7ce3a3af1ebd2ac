/*
 * Immutable role with only the inherited self URI and name, built by Jackson through the generated
 * builder.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableRole.Builder.class)
public interface Role extends RemoteEntity ,NamedEntity {
}
