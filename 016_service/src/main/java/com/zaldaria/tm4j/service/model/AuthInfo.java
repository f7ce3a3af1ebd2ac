/*
 * Immutable client auth record built through ImmutableAuthInfo, whose builder requires all six
 * attributes set and non-null.
 */
package com.zaldaria.tm4j.service.model;

import java.math.BigInteger;

import org.immutables.value.Value;

@Value.Immutable
public interface AuthInfo {
    String clientKey();

    BigInteger clientId();

    String accountId();

    String encryptedSharedSecret();

    String encryptedOauthClientId();

    String baseUrl();
}
