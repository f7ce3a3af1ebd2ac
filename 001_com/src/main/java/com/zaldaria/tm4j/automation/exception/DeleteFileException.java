/*
 * Unchecked exception carrying a message and an underlying cause.
 */
package com.zaldaria.tm4j.automation.exception;

public class DeleteFileException extends RuntimeException{

    public DeleteFileException(String message, Throwable cause) {
        super(message, cause);
    }

}
