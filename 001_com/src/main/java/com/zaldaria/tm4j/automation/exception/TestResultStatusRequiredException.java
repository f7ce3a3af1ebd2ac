/*
 * Automation exception with a fixed message stating that a test result status must not be null.
 */
package com.zaldaria.tm4j.automation.exception;

public class TestResultStatusRequiredException extends AutomationException {
    public TestResultStatusRequiredException() {
        super("Test Result Status is required and cannot be null.");
    }
}
