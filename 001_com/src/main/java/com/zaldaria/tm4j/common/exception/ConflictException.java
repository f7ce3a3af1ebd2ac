/*
 * Unchecked exception for conflicting state, carrying only a message.
 */
package com.zaldaria.tm4j.common.exception;

public class ConflictException extends RuntimeException{

    public ConflictException( String message ) {
        super( message );
    }
}
