/*
 * Declares typed reads and writes of the app's key-value settings, leaving storage to
 * implementations. Most types have one read with and one without a fallback for an absent key,
 * plus one put; remove, contains and clear act on one key or on all of them.
 */
package de.belsanex.busguide.core.domain

/**
 * Key-value settings of the app (the "ticket" preferences file).
 */
interface PreferencesRepository {
    fun getInt(key: String): Int
    fun getInt(key: String, defaultValue: Int): Int
    fun getBoolean(key: String): Boolean
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getString(key: String, defaultValue: String): String
    fun getString(key: String): String
    fun getStringSet(key: String, defValues: Set<String>): Set<String>
    fun getLong(key: String): Long
    fun getLong(key: String, defaultValue: Long): Long
    fun getFloat(key: String): Float
    fun getFloat(key: String, defaultValue: Float): Float
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String)
    fun putStringSet(key: String, set: Set<String>)
    fun putLong(key: String, value: Long)
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun remove(key: String)
    fun contains(key: String): Boolean
    fun clear()
}
