/*
 * Describes a kind of issue link by its id and the inward and outward wording for each direction.
 * It is built through the generated builder, and unknown keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableIssueLinkType.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IssueLinkType extends RemoteEntity, NamedEntity {
    String id();

    String inward();

    String outward();
}
