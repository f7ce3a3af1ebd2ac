package com.zaldaria.tm4j.automation.exception;

/**
 * Base of the automation import errors; unchecked, and its message is shown to the caller as a
 * validation message.
 */
public class AutomationException extends RuntimeException {

    public AutomationException(String message) {
        super(message);
    }

    /**
     * The cause stays in the stack trace. The message is what gets shown.
     */
    public AutomationException(String message, Throwable cause) {
        super(message, cause);
    }

}
