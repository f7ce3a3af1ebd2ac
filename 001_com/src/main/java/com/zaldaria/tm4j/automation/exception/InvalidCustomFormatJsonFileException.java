/*
 * Automation exception with a fixed message about an invalid custom-format JSON file.
 */
package com.zaldaria.tm4j.automation.exception;

public class InvalidCustomFormatJsonFileException extends AutomationException {

    public InvalidCustomFormatJsonFileException() {
        super("Invalid Custom Format JSON file");
    }

}
