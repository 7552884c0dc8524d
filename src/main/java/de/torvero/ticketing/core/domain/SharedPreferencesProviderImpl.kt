/*
 * Implements the provider over two encrypted SharedPreferences files, one for regular and one for
 * anonymous values, both protected by the same AES-256-GCM master key. Every read, write and
 * removal first picks a file from the isAnonymous flag, so the same key name can hold different
 * values in each file. Writes use apply(), which updates the in-memory copy at once and persists
 * to disk in the background.
 */
package de.torvero.ticketing.core.domain

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SharedPreferencesProviderImpl(
    context: Context
) : SharedPreferencesProvider {
    /**
     * This single master key backs both preference files, so both are created from one key.
     */
    private val mainKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    /**
     * AES-256-SIV encrypts key names deterministically, so the same plain key always maps to the
     * same stored entry and lookups by name still work; values use AES-256-GCM.
     */
    private val securePreferences = EncryptedSharedPreferences.create(
            context,
            "ticketing_secure",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private val anonymousSecurePreferences = EncryptedSharedPreferences.create(
        context,
        "anonymous_ticketing_secure",
        mainKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    private fun getSecuredPreferences(isAnonymous: Boolean): SharedPreferences {
        return if (isAnonymous) {
            anonymousSecurePreferences
        } else {
            securePreferences
        }
    }

    override fun getString(key: String, isAnonymous: Boolean): String? {
        // A missing key returns null, so callers can tell an absent value from an empty one.
        return getSecuredPreferences(isAnonymous).getString(key, null)
    }

    /**
     * A null value removes the key instead of storing it, so a later getString returns null again;
     * one apply() call commits whichever edit was chosen.
     */
    override fun putString(key: String, value: String?, isAnonymous: Boolean) {
        (if (value == null) {
            getSecuredPreferences(isAnonymous).edit().remove(key)
        } else {
            getSecuredPreferences(isAnonymous).edit().putString(key, value)
        }).apply()
    }

    override fun remove(key: String, isAnonymous: Boolean) {
        getSecuredPreferences(isAnonymous).edit().remove(key).apply()
    }
}
