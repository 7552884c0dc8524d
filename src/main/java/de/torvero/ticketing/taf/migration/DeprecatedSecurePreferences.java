/*
 * Reads and writes string values in a private SharedPreferences file, passing each key through
 * toKey and each value through encrypt or the decryption in getString. Both directions use the key
 * built once in the constructor from the secret, so values can only be read back with the same
 * secret. Writes use apply, so they reach the file asynchronously.
 */
package de.torvero.ticketing.taf.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.util.reporting.ErrorReporter;

/**
 * The old app's encrypted preference store: values are AES encrypted with a key derived from the
 * given secret (SHA-256), each with its own random IV in front; keys are stored as their hash when
 * encryptKeys is set, so they can be looked up but not read.
 */
class DeprecatedSecurePreferences {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final SharedPreferences preferences;
    /**
     * The AES key is the 32-byte SHA-256 of the secret's UTF-8 bytes, so a secret of any length
     * gives a 256-bit key.
     */
    private final SecretKeySpec key;
    private final boolean encryptKeys;

    DeprecatedSecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        key = new SecretKeySpec(sha256(secureKey.getBytes(StandardCharsets.UTF_8)), "AES");
        this.encryptKeys = encryptKeys;
    }

    void put(String key, String value) {
        // A null value removes the entry instead of being stored.
        if (value == null) {
            removeValue(key);
        } else {
            preferences.edit().putString(toKey(key), encrypt(value)).apply();
        }
    }

    boolean containsKey(String key) {
        return preferences.contains(toKey(key));
    }

    void removeValue(String key) {
        preferences.edit().remove(toKey(key)).apply();
    }

    // The stored value, or null when there is none or it cannot be decrypted with this key.
    String getString(String key) {
        String stored = preferences.getString(toKey(key), null);
        if (stored == null) return null;
        try {
            // The stored text is Base64 of the IV followed by the ciphertext: the first 16 bytes
            // become the IV and the rest is decrypted. Bad Base64 or a different secret (for
            // example, a padding failure) is reported and answered with null.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    void clear() {
        preferences.edit().clear().apply();
    }

    private String toKey(String key) {
        // The same name always hashes to the same stored key, so put, containsKey, removeValue and
        // getString all find the same entry.
        return encryptKeys ? Base64.encodeToString(sha256(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP) : key;
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV for every write means the same value stored twice gives different
            // text.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The IV comes first and the ciphertext right after it, which is the layout getString
            // expects.
            byte[] data = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures while encrypting become an unchecked exception, unlike reading, which
            // answers null.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
