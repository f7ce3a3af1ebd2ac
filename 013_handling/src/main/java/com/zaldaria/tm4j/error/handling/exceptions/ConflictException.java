/*
 * Conflict error whose status code is always 409, with or without a cause.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

public class ConflictException extends BaseException {

    public ConflictException(String errorMessage) {
        super(errorMessage, 409);
    }

    public ConflictException(String message, Throwable cause) {
        super(message, 409, cause);
    }
}
