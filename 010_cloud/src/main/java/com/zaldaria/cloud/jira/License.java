/*
 * Holds license details in which every attribute is optional, so any subset of type, support
 * entitlement number, entitlement id and entitlement number builds. Unknown JSON keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableLicense.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface License {

    Optional<String> type();

    Optional<String> supportEntitlementNumber();

    Optional<String> entitlementId();

    Optional<String> entitlementNumber();
}
