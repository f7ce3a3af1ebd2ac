/*
 * Immutable JSON-bound definition of a project custom field; its type is a plain string, and
 * description and options may be absent.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldRepresentation.Builder.class)
public interface CustomFieldRepresentation {

    Long id();

    Long projectId();

    String type();

    Optional<String> description();

    Long index();

    String name();

    Boolean required();

    Boolean archived();

    /**
     * Wrapping the list in Optional keeps an absent list distinct from an empty one.
     */
    Optional<List<CustomFieldOptionRepresentation>> options();

}
