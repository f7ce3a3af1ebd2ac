/*
 * Immutable JSON view of an option value with a required id, name, index and default flag. Unlike
 * OptionValue, it carries its group as a plain string and may carry a usage count.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableOptionValueRepresentation.Builder.class)
@Value.Immutable
public interface OptionValueRepresentation {

    Long id();

    Optional<Long> zephyrScaleProjectId();

    /**
     * Both written and read under the JSON name projectId, while the Java accessor is
     * jiraProjectId, so renaming the property changes the wire format.
     */
    @JsonProperty(value = "projectId")
    Optional<Long> jiraProjectId();

    String name();

    Optional<String> group();

    Long index();

    Boolean isDefault();

    Optional<Boolean> isArchived();

    Optional<String> i18nKey();

    Optional<String> description();

    Optional<String> color();

    Optional<String> iconClass();

    Optional<Long> count();
}
