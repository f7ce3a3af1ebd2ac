/*
 * Immutable resolution read from JSON through its generated builder; it adds a string id to what
 * DescribedRemoteEntity declares, and unknown keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableResolution.Builder.class)
public interface Resolution extends DescribedRemoteEntity {

    /**
     * id of the resolution.
     */
    String id();

}
