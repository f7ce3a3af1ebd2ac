/*
 * Unchecked bad-cut-off-date error whose message DeletionFacade returns as a validation failure.
 */
package com.zaldaria.tm4j.core.deletion.exception;

public class WrongCreatedBeforeDateException extends IllegalArgumentException {

    public WrongCreatedBeforeDateException(String message) {
        super(message);
    }

}
