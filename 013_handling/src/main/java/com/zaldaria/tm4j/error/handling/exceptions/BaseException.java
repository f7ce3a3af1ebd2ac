/*
 * Unchecked exception carrying an HTTP-style status code and an optional map of per-field error
 * messages. It can be turned into a ServerErrorResponse using a trace id and timestamp supplied by
 * the caller, or wrapped as an internal server error when the failure came from an upstream
 * service. Subclasses fix the status code.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

import com.zaldaria.tm4j.error.handling.ImmutableServerErrorResponse;
import com.zaldaria.tm4j.error.handling.ServerErrorResponse;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;

public class BaseException extends RuntimeException {

    private final int statusCode;
    /**
     * This is an empty map unless a constructor receives one, in which case the given map is
     * stored as passed.
     */
    private final Map<String, String> errorMessages;

    public BaseException(final String message, final int statusCode) {
        super(message);
        this.statusCode = statusCode;
        this.errorMessages = Collections.emptyMap();
    }

    public BaseException(final String message, final int statusCode, final Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorMessages = Collections.emptyMap();
    }

    public BaseException(final String message, final int statusCode, final Map<String, String> errorMessages) {
        super(message);
        this.statusCode = statusCode;
        this.errorMessages = errorMessages;
    }

    public BaseException(final String message, final int statusCode, final Map<String, String> errorMessages, final Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorMessages = errorMessages;
    }

    /**
     * The message comes from the RuntimeException message. The trace id and timestamp are not kept
     * on the exception, so each caller provides them per response.
     */
    public ServerErrorResponse convertToServerErrorResponse(final String traceId, final LocalDateTime timestamp) {

        return ImmutableServerErrorResponse.builder()
                .message(this.getMessage())
                .statusCode(statusCode)
                .errorMessages(errorMessages)
                .unifiedTraceId(traceId)
                .timestamp(timestamp)
                .build();
    }

    /**
     * Example: upstream "billing" with status 404 gives "billing responded with a 404 status
     * code", with this exception kept as the cause.
     */
    public InternalServerErrorException convertToUpstreamError(final String upstream) {
        return new InternalServerErrorException(String.format("%s responded with a %d status code", upstream, statusCode), this);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
