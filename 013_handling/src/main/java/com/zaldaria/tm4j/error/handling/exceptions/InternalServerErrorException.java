package com.zaldaria.tm4j.error.handling.exceptions;

/**
 * Always carries status 500 and an empty error map.
 */
public class InternalServerErrorException extends BaseException {

    public InternalServerErrorException(final String message) {
        super(message, 500);
    }

    /**
     * The cause is kept; convertToUpstreamError uses this to wrap the original exception.
     */
    public InternalServerErrorException(final String message, final Throwable cause) {
        super(message, 500, cause);
    }
}
