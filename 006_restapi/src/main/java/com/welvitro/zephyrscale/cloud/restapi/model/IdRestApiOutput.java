/*
 * Immutable value holding one Long id, with a builder, toBuilder, and Jackson deserialization
 * through that builder.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * Id REST API Output.
 */
@Value
@Builder(toBuilder = true)
@Jacksonized
public class IdRestApiOutput {
    Long id;
}
