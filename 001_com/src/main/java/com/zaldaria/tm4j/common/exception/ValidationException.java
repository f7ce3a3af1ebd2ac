/*
 * Unchecked parent for validation failures, so callers need not declare it.
 */
package com.zaldaria.tm4j.common.exception;

public class ValidationException extends RuntimeException {

    public ValidationException( String message ) {
        super( message );
    }
}
