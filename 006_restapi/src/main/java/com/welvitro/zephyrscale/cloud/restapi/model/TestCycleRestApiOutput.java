/*
 * Immutable id, key and name of a test cycle, built through its Lombok builder, which Jackson also
 * uses when reading JSON.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * Test cycle REST API Output.
 */
@Value
@Builder(toBuilder = true)
@Jacksonized
public class TestCycleRestApiOutput {
    Long id;
    String key;
    String name;
}
