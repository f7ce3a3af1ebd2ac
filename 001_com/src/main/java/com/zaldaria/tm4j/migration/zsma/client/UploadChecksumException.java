/*
 * Unchecked exception that carries only a message text.
 */
package com.zaldaria.tm4j.migration.zsma.client;

public class UploadChecksumException extends RuntimeException {

    public UploadChecksumException(String message) {
        super(message);
    }
}
