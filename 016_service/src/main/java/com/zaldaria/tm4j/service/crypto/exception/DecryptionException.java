/*
 * Unchecked wrapper carrying the underlying cause when decryption fails.
 */
package com.zaldaria.tm4j.service.crypto.exception;

public class DecryptionException extends RuntimeException {

    public DecryptionException(Throwable cause) {
        super("Unable to decrypt: ", cause);
    }
}
