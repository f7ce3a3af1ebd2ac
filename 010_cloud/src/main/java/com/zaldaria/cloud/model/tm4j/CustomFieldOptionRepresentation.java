/*
 * Immutable JSON-bound option of a custom field, holding its id, position index, display name and
 * archived flag, all required.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldOptionRepresentation.Builder.class)
public interface CustomFieldOptionRepresentation {

    Long id();

    Long index();

    String name();

    Boolean archived();

}
