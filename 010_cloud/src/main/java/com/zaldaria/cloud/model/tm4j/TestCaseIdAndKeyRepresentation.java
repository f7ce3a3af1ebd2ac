/*
 * Immutable test case reference made of id, key, latest-version flag and major version, which
 * ignores unknown JSON properties when read.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableTestCaseIdAndKeyRepresentation.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface TestCaseIdAndKeyRepresentation {
    @Value.Parameter
    Long id();
    @Value.Parameter
    String key();
    @Value.Parameter
    Boolean latestVersion();

    @Value.Parameter
    Long majorVersion();
}
