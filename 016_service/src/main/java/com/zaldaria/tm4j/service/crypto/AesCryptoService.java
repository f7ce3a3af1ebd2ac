package com.zaldaria.tm4j.service.crypto;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.zaldaria.tm4j.service.crypto.exception.DecryptionException;
import com.zaldaria.tm4j.service.crypto.exception.EncryptionException;

import java.security.AlgorithmParameters;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

@Singleton
public class AesCryptoService implements DecryptionService, EncryptionService {

    private static final int IV_SIZE = 16;
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";

    /**
     * Key bytes must be 16, 24 or 32 long for AES, or init fails on every call.
     */
    private final byte[] key;

    @Inject
    public AesCryptoService(@Named("cryptoKey") byte[] key) {
        this.key = key;
    }

    /**
     * Builds an AES encrypted string given a plain text passed in. This method
     * will
     * create a 16 byte iv on the fly and concat it with the cipher data and return
     * the
     * encrypted Base 64 String.
     *
     * This algorithm uses MODE CBC, which means each encryption operation requires
     * each block
     * of plaintext, including the first block, to be combined with the ciphertext
     * block
     * immediately before it before being encrypted. For the first block of
     * plaintext, there isn’t a
     * ciphertext block to combine it with, which is where the IV comes in.
     *
     * It is prepended to the cipher and sent back as a Base64 encoded String
     *
     * @param plainText The plain text to be encrypted.
     * @return the Base64 encoded IV followed by the cipher text
     */
    public String encrypt(String plainText) throws EncryptionException {
        // Every failure, including a key of invalid AES length, is wrapped in EncryptionException.
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM));

            // The IV is read back after init, since init in encrypt mode without an IV makes the
            // provider generate a fresh random one; it must be read from this same cipher instance
            // or decrypt cannot rebuild the first block.
            byte[] randomIV = getRandom16LengthIV(cipher);

            byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF_8));

            // Layout is IV then ciphertext; decrypt splits at byte 16, so this order must not
            // change.
            byte[] encryptedPlainText = concatRandomIvWithCipherText(randomIV, cipherText);

            byte[] encodedEncryptedPlainText = Base64.getEncoder().encode(encryptedPlainText);

            return new String(encodedEncryptedPlainText, UTF_8);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * This method will accept a Base64 AES encrypted string and return the UTF-8
     * decrypted string. This method requires that the string passed in was
     * originally encrypted using
     * this class. It will first decode the base64 string, then extract the first 16
     * bytes to retrieve the
     * original random IV that was used in the initial encryption.
     *
     * @param encodedEncryptedText The base64 UTFBits encrypted string that needs to
     *                             be decrypted.
     * @return A UTF-8 String that represents the decrypted string that was
     *         originally sent as encrypted base 64 encoded utf bits
     * @throws IllegalArgumentException if the encrypted text is empty.
     * @throws SecurityException if the decode byte array is too small to be
     *                           decrypted by this method.
     * @throws DecryptionException if the decryption itself fails.
     */
    public String decrypt(String encodedEncryptedText) throws DecryptionException {
        if (StringUtils.isEmpty(encodedEncryptedText)) {
            throw new IllegalArgumentException("Encrypted text was empty");
        }

        // Invalid Base64 throws IllegalArgumentException here, outside the try, so it is not
        // wrapped in DecryptionException.
        byte[] decodedEncryptedText = Base64.getDecoder().decode(encodedEncryptedText);

        // Anything of 16 bytes or fewer is only an IV with no ciphertext, so it is rejected before
        // the cipher is built; with PKCS5 padding a valid payload is 16 + a multiple of 16 bytes,
        // e.g. 32 for a plaintext of up to 15 bytes.
        if (decodedEncryptedText.length <= IV_SIZE) {
            throw new SecurityException(String
                    .format("Failed to decrypt message with byte length less than or equal to : %d : %d", IV_SIZE,
                            decodedEncryptedText.length));
        }

        byte[] randomIV = extract16LengthIV(decodedEncryptedText);
        byte[] cipherText = extractCipherText(decodedEncryptedText);

        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            // A wrong key or altered ciphertext usually surfaces as a padding failure in doFinal
            // and is wrapped in DecryptionException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, ALGORITHM), new IvParameterSpec(randomIV));

            byte[] decryptedText = cipher.doFinal(cipherText);
            return new String(decryptedText, UTF_8);
        } catch (Exception e) {
            throw new DecryptionException(e);
        }
    }

    private byte[] concatRandomIvWithCipherText(byte[] iv, byte[] cipherText) {
        return ArrayUtils.addAll(iv, cipherText);
    }

    /**
     * Only valid after init in encrypt mode; CBC with AES yields a 16 byte IV.
     */
    private byte[] getRandom16LengthIV(Cipher cipher) throws InvalidParameterSpecException {
        AlgorithmParameters params = cipher.getParameters();
        return params.getParameterSpec(IvParameterSpec.class).getIV();
    }

    private byte[] extractCipherText(byte[] decodedEncryptedText) {
        // Offset 16 must match IV_SIZE and the layout written by encrypt.
        return Arrays.copyOfRange(decodedEncryptedText, 16, decodedEncryptedText.length);
    }

    private byte[] extract16LengthIV(byte[] decodedEncryptedText) {
        return Arrays.copyOf(decodedEncryptedText, 16);
    }
}
