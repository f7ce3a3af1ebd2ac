/*
 * Models a group that adds nothing to the remote-entity and named-entity traits and is read
 * through its generated builder.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableGroup.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface Group extends RemoteEntity, NamedEntity {
}
