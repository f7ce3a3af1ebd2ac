package com.briledex.testmanager.service.rest.privateapi;

/**
 * An import file whose type cannot be imported; answered with 415 Unsupported Media Type.
 */
public class UnsupportedImportFileException extends RuntimeException {
    /**
     * Unchecked, so it needs no throws clause along its way.
     */
    public UnsupportedImportFileException(String message) {
        super(message);
    }
}
