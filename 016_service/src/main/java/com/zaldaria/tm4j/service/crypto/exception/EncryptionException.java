/*
 * Unchecked wrapper carrying the underlying cause when encryption fails.
 */
package com.zaldaria.tm4j.service.crypto.exception;

public class EncryptionException extends RuntimeException {

    public EncryptionException(Throwable cause) {
        super("Unable to encrypt: ", cause);
    }
}
