/*
 * Checks that a mapper passed through ObjectMapperProvider.configureObjectMapper reads an upstream
 * error body into ServerErrorResponse, parses the ISO local timestamp into LocalDateTime, and
 * writes that timestamp back out in the same ISO text.
 */
package com.zaldaria.tm4j.service.objectmapper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaldaria.tm4j.error.handling.ServerErrorResponse;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ObjectMapperProviderTest {

    @Test
    void configuredMapperReadsAnUpstreamErrorBody() throws Exception {
        ObjectMapper objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
        // The body has no errorMessages key on purpose, so the test can check what a missing list
        // becomes.
        String body = "{\"message\":\"Not found\",\"statusCode\":404,\"unifiedTraceId\":\"abc\","
                + "\"timestamp\":\"2024-01-31T10:15:30\",\"path\":\"/x\"}";

        ServerErrorResponse response = objectMapper.readValue(body, ServerErrorResponse.class);

        assertEquals(404, response.statusCode());
        assertEquals(LocalDateTime.of(2024, 1, 31, 10, 15, 30), response.timestamp());
        // A list absent from the JSON must come out empty, not null.
        assertTrue(response.errorMessages().isEmpty());
        assertTrue(objectMapper.writeValueAsString(response).contains("\"timestamp\":\"2024-01-31T10:15:30\""));
    }
}
