/*
 * Holds the path prefixes for the two backend REST APIs and wraps Jackson parsing so that JSON
 * errors surface as unchecked exceptions naming the target type.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static java.lang.String.format;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class BackendHttpUtils {

    private static final String PUBLIC_REST_API_LEGACY_BASE_PATH = "public-rest-api/legacy";

    public static String getPublicRestApiBasePath() {
        return "public-rest-api/1.0";
    }

    /**
     * Prefixes the endpoint with the legacy path, so "testcase" becomes
     * "public-rest-api/legacy/testcase".
     */
    public static String getPublicRestApiLegacyBasePath(String endpoint) {
        return PUBLIC_REST_API_LEGACY_BASE_PATH + "/" + endpoint;
    }

    /**
     * A JsonProcessingException is rethrown as a RuntimeException with the cause kept, for example
     * "Error parsing TestCaseRepresentation", built from the class's simple name.
     */
    public static <T> T parseResponseTo(ObjectMapper objectMapper, String jsonStr, Class<T> responseType) {
        try {
            return objectMapper.readValue(jsonStr, responseType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(format("Error parsing %s", responseType.getSimpleName()), e);
        }
    }

    /**
     * Same wrapping, but the message uses the full generic type name, since a TypeReference has no
     * simple class name.
     */
    public static <T> T parseResponseTo(ObjectMapper objectMapper, String jsonStr, TypeReference<T> responseType) {
        try {
            return objectMapper.readValue(jsonStr, responseType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(format("Error parsing %s", responseType.getType().getTypeName()), e);
        }
    }
}
