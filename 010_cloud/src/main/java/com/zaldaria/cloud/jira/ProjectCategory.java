/*
 * Immutable project category carrying only the self URI and name it inherits, deserialized from
 * JSON with unknown keys ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableProjectCategory.Builder.class)
public interface ProjectCategory extends RemoteEntity, NamedEntity {


}
