/*
 * Checks that ExceptionHandler turns a BaseException into a ServerErrorResponse and passes it to
 * the given consumer, with the trace id taken from the lambda it was built with.
 */
package com.zaldaria.tm4j.error.handling;

import com.zaldaria.tm4j.error.handling.exceptions.UnprocessableEntityException;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class ExceptionHandlerTest {

    @Test
    void turnsBaseExceptionIntoServerErrorResponseWithTraceId() {
        AtomicReference<ServerErrorResponse> sent = new AtomicReference<>();

        new ExceptionHandler(() -> "trace-1")
                .handle(new UnprocessableEntityException("Invalid input", Map.of("name", "must not be blank")), sent::set);

        ServerErrorResponse response = sent.get();
        assertEquals("Invalid input", response.message());
        assertEquals(422, response.statusCode());
        assertEquals(Map.of("name", "must not be blank"), response.errorMessages());
        assertEquals("trace-1", response.unifiedTraceId());
        // Only non-null is checked because the timestamp is set at handling time.
        assertNotNull(response.timestamp());
    }
}
