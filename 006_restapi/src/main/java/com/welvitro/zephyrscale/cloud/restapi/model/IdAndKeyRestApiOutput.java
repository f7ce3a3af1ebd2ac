/*
 * Jackson deserializes this id-and-key pair through the generated immutable builder.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * Id and key REST API Output.
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableIdAndKeyRestApiOutput.Builder.class)
public interface IdAndKeyRestApiOutput {

    /**
     * The builder rejects null for either attribute, and build() throws if one is unset.
     */
    Long id();

    String key();

}
