/*
 * Automation exception with a fixed message, optionally wrapping the failure that caused it; the
 * files service throws it for a missing part, an I/O failure or an archive with no usable entries.
 */
package com.zaldaria.tm4j.automation.exception;

public class InvalidZipFileException extends AutomationException {

    private static final String DEFAULT_MESSAGE = "Invalid ZIP file";

    public InvalidZipFileException() {
        super(DEFAULT_MESSAGE);
    }

    public InvalidZipFileException(Throwable cause) {
        super(DEFAULT_MESSAGE, cause);
    }

}
