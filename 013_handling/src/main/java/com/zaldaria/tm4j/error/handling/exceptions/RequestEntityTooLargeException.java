/*
 * Too-large request error with status code 413, optionally carrying per-field messages and a
 * cause.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

import java.util.Map;

public class RequestEntityTooLargeException extends BaseException {

    /**
     * Example: a limit of 1048576 gives "File exceeded maximum size in bytes: 1048576", and a null
     * limit formats as "null".
     */
    public RequestEntityTooLargeException(final Long maxFileSize) {
        this(String.format("File exceeded maximum size in bytes: %d", maxFileSize));
    }

    public RequestEntityTooLargeException(final String message) {
        super(message, 413);
    }

    public RequestEntityTooLargeException(final String message, final Throwable cause) {
        super(message, 413, cause);
    }

    public RequestEntityTooLargeException(final String message, final Map<String, String> errorMessages) {
        super(message, 413, errorMessages);
    }

    public RequestEntityTooLargeException(final String message, final Map<String, String> errorMessages, final Throwable cause) {
        super(message, 413, errorMessages, cause);
    }
}
