/*
 * Immutable body for events that carry only the common fields. Jackson builds it through the
 * generated builder, skips unknown properties, and leaves absent optionals out when writing.
 */
package com.zaldaria.cloud.payload;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(
        stagedBuilder = true,
        deepImmutablesDetection = true)
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableLifecyclePayload.Builder.class)
public interface LifecyclePayload extends CommonPayload {}
