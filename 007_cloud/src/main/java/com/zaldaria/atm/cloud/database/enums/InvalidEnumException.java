/*
 * An unchecked exception thrown when text cannot be mapped to an enum constant. The no-argument
 * form uses the message "Invalid enum".
 */
package com.zaldaria.atm.cloud.database.enums;

public class InvalidEnumException extends RuntimeException{

    public InvalidEnumException(Throwable cause) {
        super(cause);
    }

    public InvalidEnumException(String message) {
        super(message);
    }

    public InvalidEnumException() {
        this("Invalid enum");
    }
}
