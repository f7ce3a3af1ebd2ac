/*
 * Holds a finished call's request, status, headers and body text; Immutables generates
 * ImmutableTm4jResponse, which executeCall builds. The helpers classify the status code by its
 * hundreds, and requireBody throws when the body is absent.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import java.util.Optional;

import okhttp3.Headers;
import okhttp3.Request;

import org.immutables.value.Value;

@Value.Immutable
public interface Tm4jResponse {

    Request request();

    int code();

    Headers headers();

    Optional<String> body();

    default boolean is2xx() {
        return code() >= 200 && code() < 300;
    }

    default boolean is3xx() {
        return code() >= 300 && code() < 400;
    }

    default boolean is4xx() {
        return code() >= 400 && code() < 500;
    }

    /**
     * There is no upper bound, so any code of 500 or more counts.
     */
    default boolean is5xx() {
        return code() >= 500;
    }

    default String requireBody() {
        return body()
                .orElseThrow(() -> new InternalServerErrorException("Response did not contain a body"));
    }
}
