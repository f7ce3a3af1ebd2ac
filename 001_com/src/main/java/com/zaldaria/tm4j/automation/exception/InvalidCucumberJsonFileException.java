/*
 * Automation exception with a fixed message about an invalid Cucumber JSON file.
 */
package com.zaldaria.tm4j.automation.exception;

public class InvalidCucumberJsonFileException extends AutomationException {

    public InvalidCucumberJsonFileException() {
        super("Invalid Cucumber JSON file");
    }

}
