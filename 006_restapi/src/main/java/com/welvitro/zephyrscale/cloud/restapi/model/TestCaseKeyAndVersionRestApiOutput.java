package com.welvitro.zephyrscale.cloud.restapi.model;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * Test case key and version REST API Output.
 */
@Value
@Builder(toBuilder = true)
@Jacksonized
public class TestCaseKeyAndVersionRestApiOutput {
    /**
     * Boxed, so an absent version stays null instead of zero.
     */
    String key;
    Integer version;
}
