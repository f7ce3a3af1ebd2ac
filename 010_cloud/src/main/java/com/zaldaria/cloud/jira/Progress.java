/*
 * Immutable progress count and total, deserialized from JSON through the generated builder with
 * unknown keys ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableProgress.Builder.class)
public interface Progress {

    long progress();

    long total();
}
