/*
 * Wraps the private "ticket" preferences file, the same file ConfigPreferences uses, as typed get,
 * put, remove and clear calls. Reads without a default fall back to -1 for numbers, false for
 * booleans and an empty string for text. Each write opens its own editor and commits
 * synchronously, so it blocks the calling thread and is visible to the next read. Because the file
 * is shared, clear also erases the flag that ConfigPreferences keeps.
 */
package de.belsanex.busguide.core.domain

import android.content.Context

class PreferencesRepositoryImpl(context: Context): PreferencesRepository {

    private val sharedPreferences = context.getSharedPreferences("ticket", Context.MODE_PRIVATE)

    /**
     * If a key was stored with a different type, SharedPreferences throws ClassCastException
     * instead of returning the default, and this holds for every getter here.
     */
    override fun getInt(key: String): Int = getInt(key, -1)

    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    override fun getBoolean(key: String): Boolean = getBoolean(key, false)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    override fun getString(key: String, defaultValue: String): String {
        val value = sharedPreferences.getString(key, defaultValue)
        return value ?: defaultValue
    }

    override fun getString(key: String): String = getString(key, "")

    /**
     * SharedPreferences may hand back its internal set, so callers must not modify the returned
     * set.
     */
    override fun getStringSet(key: String, defValues: Set<String>): Set<String> {
        val value = sharedPreferences.getStringSet(key, defValues)
        return value ?: defValues
    }

    override fun getLong(key: String): Long = getLong(key, -1L)

    override fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    override fun getFloat(key: String): Float = getFloat(key, -1F)

    override fun getFloat(key: String, defaultValue: Float): Float = sharedPreferences.getFloat(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).commit()
    }

    override fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).commit()
    }

    override fun putStringSet(key: String, set: Set<String>) {
        sharedPreferences.edit().putStringSet(key, set).commit()
    }

    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).commit()
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).commit()
    }

    override fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).commit()
    }

    override fun remove(key: String) {
        sharedPreferences.edit().remove(key).commit()
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    override fun clear() {
        sharedPreferences.edit().clear().commit()
    }


}
