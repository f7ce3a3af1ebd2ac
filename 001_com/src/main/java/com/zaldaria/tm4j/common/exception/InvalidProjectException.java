/*
 * A ValidationException for project problems, so any handler of the parent also catches it.
 */
package com.zaldaria.tm4j.common.exception;

public class InvalidProjectException extends ValidationException{

    public InvalidProjectException( String message ) {
        super( message );
    }
}
