/*
 * Declares an immutable value type holding one Long; allParameters gives it a static of(value)
 * factory.
 */
package com.zaldaria.cloud.model;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
@JacksonNonAbsent
public interface JiraProjectIdHeaderValue {
    Long value();
}
