/*
 * Turns a failed call's status and body text into the exception the client throws; if it throws,
 * an internal server error results.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import java.util.function.Supplier;

public interface Tm4jHttpErrorResolver {

    Tm4jHttpClientException resolve(ObjectMapper objectMapper, Supplier<String> traceIdSupplier, int status, String body) throws Exception;
}
