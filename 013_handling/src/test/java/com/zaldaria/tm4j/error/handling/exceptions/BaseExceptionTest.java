/*
 * Checks the messages and status codes BaseException subclasses build, and how an error from
 * another service becomes a 500.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

import com.zaldaria.tm4j.error.handling.ServerErrorResponse;

import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BaseExceptionTest {

    @Test
    void upstreamErrorIsInternalServerErrorNamingUpstreamStatus() {
        ConflictException conflict = new ConflictException("already exists");

        // The upstream 409 is wrapped: the message names the service and its status, and the
        // conflict stays as the cause.
        InternalServerErrorException upstream = conflict.convertToUpstreamError("billing");

        assertEquals("billing responded with a 409 status code", upstream.getMessage());
        assertEquals(500, upstream.getStatusCode());
        assertSame(conflict, upstream.getCause());
        ServerErrorResponse response = upstream.convertToServerErrorResponse("trace-2", LocalDateTime.now());
        // The wrapped error keeps no field errors, so its response map is empty.
        assertTrue(response.errorMessages().isEmpty());
    }

    @Test
    void forbiddenMessageListsMissingPermissionsInOrder() {
        // A LinkedHashSet keeps insertion order, so the listed permissions come out as EDIT,
        // DELETE.
        ForbiddenException forbidden = new ForbiddenException(new LinkedHashSet<>(List.of("EDIT", "DELETE")));

        assertEquals("You do not have the following required permissions: EDIT, DELETE", forbidden.getMessage());
        assertEquals(403, forbidden.getStatusCode());
    }

    @Test
    void tooLargeMessageStatesLimitInBytes() {
        // The limit is given in bytes and appears in the message unchanged.
        RequestEntityTooLargeException tooLarge = new RequestEntityTooLargeException(1024L);

        assertEquals("File exceeded maximum size in bytes: 1024", tooLarge.getMessage());
        assertEquals(413, tooLarge.getStatusCode());
    }
}
