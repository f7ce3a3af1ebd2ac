/*
 * Unchecked exception carrying a caller-supplied message for a refused test case deletion.
 */
package com.zaldaria.tm4j.core.testcase.exception;

public class CannotDeleteTestCaseException extends RuntimeException {
    public CannotDeleteTestCaseException(String cannotDeleteMessage) {
        super(cannotDeleteMessage);
    }
}
