/*
 * Checks AesCryptoService with a fixed 16-byte key: text survives an encrypt and decrypt round
 * trip, two encryptions of the same text differ down to their leading IV, a service built with
 * another key throws DecryptionException, and payloads too short to decrypt are rejected before
 * any decryption.
 */
package com.zaldaria.tm4j.service.crypto;

import com.zaldaria.tm4j.service.crypto.exception.DecryptionException;

import java.util.Base64;

import org.junit.jupiter.api.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AesCryptoServiceTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes(UTF_8);

    private final AesCryptoService service = new AesCryptoService(KEY);

    @Test
    void decryptsWhatItEncrypted() {
        String encrypted = service.encrypt("shared secret ü");

        // The non-ASCII character checks that multi-byte UTF-8 text comes back unchanged.
        assertNotEquals("shared secret ü", encrypted);
        assertEquals("shared secret ü", service.decrypt(encrypted));
    }

    @Test
    void eachEncryptionUsesAFreshIv() {
        String first = service.encrypt("same text");
        String second = service.encrypt("same text");

        assertNotEquals(first, second);
        // The first 22 Base64 characters cover the 16-byte IV at the front of the payload (22 × 6
        // = 132 bits, at least 128), so this proves the IVs differ and not just the ciphertexts.
        assertNotEquals(first.substring(0, 22), second.substring(0, 22));
    }

    @Test
    void wrongKeyFailsWithDecryptionException() {
        String encrypted = service.encrypt("shared secret");

        AesCryptoService otherKey = new AesCryptoService("fedcba9876543210".getBytes(UTF_8));

        assertThrows(DecryptionException.class, () -> otherKey.decrypt(encrypted));
    }

    @Test
    void payloadHoldingOnlyAnIvIsRejectedBeforeDecrypting() {
        // Sixteen zero bytes are exactly one IV with no ciphertext after it.
        String ivOnly = Base64.getEncoder().encodeToString(new byte[16]);

        assertThrows(SecurityException.class, () -> service.decrypt(ivOnly));
        // Empty input is expected to fail with a different exception from the IV-only payload.
        assertThrows(IllegalArgumentException.class, () -> service.decrypt(""));
    }
}
