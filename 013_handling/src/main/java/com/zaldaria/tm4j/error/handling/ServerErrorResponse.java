/*
 * Declares the fields of an error response; Jackson reads and writes it as the generated
 * ImmutableServerErrorResponse, whose builder requires all but errorMessages.
 */
package com.zaldaria.tm4j.error.handling;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.LocalDateTime;
import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableServerErrorResponse.class)
@JsonDeserialize(as = ImmutableServerErrorResponse.class)
public interface ServerErrorResponse {
    String message();

    int statusCode();

    /**
     * The builder starts this map empty, so leaving it unset yields an empty map.
     */
    Map<String, String> errorMessages();

    String unifiedTraceId();

    LocalDateTime timestamp();
}
