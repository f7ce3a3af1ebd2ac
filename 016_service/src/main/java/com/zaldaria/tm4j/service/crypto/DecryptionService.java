/*
 * Decrypts an encoded ciphertext string back to plain text; AesCryptoService implements it.
 */
package com.zaldaria.tm4j.service.crypto;

import com.zaldaria.tm4j.service.crypto.exception.DecryptionException;

public interface DecryptionService {
    String decrypt(String encodedEncryptedText) throws DecryptionException;
}
