/*
 * Encrypts plain text into an encoded string; AesCryptoService implements it.
 */
package com.zaldaria.tm4j.service.crypto;

import com.zaldaria.tm4j.service.crypto.exception.EncryptionException;

public interface EncryptionService {
    String encrypt(String plainText) throws EncryptionException;
}
