/*
 * Automation exception whose message is the fixed prefix, a colon and the caller's detail, e.g.
 * "Invalid Test Cycle Input: Error reading the Test Cycle [...]".
 */
package com.zaldaria.tm4j.automation.exception;

public class InvalidTestCycleInputException extends AutomationException {

    private static final String DEFAULT_MESSAGE = "Invalid Test Cycle Input";

    public InvalidTestCycleInputException(String message) {
        super(DEFAULT_MESSAGE + ": " + message);
    }

    public InvalidTestCycleInputException(String message, Throwable cause) {
        super(DEFAULT_MESSAGE + ": " + message, cause);
    }

}
