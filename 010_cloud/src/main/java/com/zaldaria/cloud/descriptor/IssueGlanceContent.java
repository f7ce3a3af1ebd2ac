/*
 * Immutable value holding a single label, serialized by Jackson with empty fields omitted.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface IssueGlanceContent {
    @Value.Parameter
    I18nProperty label();

    /**
     * Derived, so it is always LABEL and cannot be set.
     */
    @Value.Derived
    default String type() {
        return "LABEL";
    }
}
