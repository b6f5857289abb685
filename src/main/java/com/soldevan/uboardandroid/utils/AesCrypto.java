/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding, using a key built from a string
 * literal, and carries ciphertext as single-line Base64 (NO_WRAP). Both directions catch every
 * exception, print it and return an empty string, so callers cannot tell a failure from an empty
 * result.
 */
package com.soldevan.uboardandroid.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static final java.nio.charset.Charset charset = StandardCharsets.UTF_8;

    public static byte[] decodeBase64(String message) {
        return Base64.decode(message, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] message) {
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public static String decrypt(String message) {
        try {
            byte[] base64decrypt = decodeBase64(message);
            // The key bytes are the literal's UTF-8 encoding; AES accepts only 16, 24 or 32 bytes,
            // and any other length makes init throw and the method return "".
            SecretKeySpec secretKey = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(charset), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decrypted = cipher.doFinal(base64decrypt);
            // Bad Base64, a length that is not a multiple of the block size, or wrong padding all
            // land in the catch; a success is read back as UTF-8.
            message = new String(decrypted, charset);
            return message;
        } catch (Exception e) {
            logError("decrypt", e);
            return "";
        }
    }

    public static String encrypt(String message) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(charset), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // A null message throws here and is turned into "" by the catch.
            byte[] encrypted = cipher.doFinal(message.getBytes(charset));
            message = encodeBase64(encrypted);
            return message;
        } catch (Exception e) {
            logError("encrypt", e);
            return "";
        }

    }

    private static void logError(String method, Exception e) {
        e.printStackTrace();
    }
}
