/*
 * Per-call HTTP settings with an optional Failsafe retry policy. empty() carries none, so callers
 * use their default.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import java.util.Optional;

import net.jodah.failsafe.RetryPolicy;

import org.immutables.value.Value;

@Value.Immutable
public interface HttpCallConfig<T> {
    Optional<RetryPolicy<T>> retryPolicy();

    static HttpCallConfig empty() {
        return ImmutableHttpCallConfig.builder().build();
    }
}
