package com.zaldaria.tm4j.error.handling.exceptions;

/**
 * Always carries status 400 and an empty error map.
 */
public class BadRequestException extends BaseException {

    public BadRequestException(final String message) {
        // The status is fixed at 400 whatever the message is.
        super(message, 400);
    }
}
