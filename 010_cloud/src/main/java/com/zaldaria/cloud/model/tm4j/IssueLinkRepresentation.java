/*
 * Immutable JSON value that pairs a numeric id with a string issue id and is read through its
 * generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableIssueLinkRepresentation.Builder.class)
@Value.Immutable
public interface IssueLinkRepresentation {
    Long id();

    String issueId();
}
