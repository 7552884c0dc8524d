/*
 * Stores a three-state bearing status as an int in a private SharedPreferences file and reads
 * BEARING_NEUTRAL when nothing has been saved.
 */
package de.belsanex.bearing.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Verwaltet die Einstellungen zum Bestimmen einer Azimut-Position.
 *
 */
class BearingPreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(BEARING, Context.MODE_PRIVATE)

    fun getStatus(): Int {
        return preferences.getInt(BEARING_STATUS, BEARING_NEUTRAL)
    }

    fun resetStatus() {
        // Writes the neutral value explicitly instead of removing the key; apply saves in the
        // background.
        preferences.edit().putInt(BEARING_STATUS, BEARING_NEUTRAL).apply()
    }

    fun setStatusOff() {
        preferences.edit().putInt(BEARING_STATUS, BEARING_OFF).apply()
    }

    fun setStatusOn() {
        preferences.edit().putInt(BEARING_STATUS, BEARING_ON).apply()
    }

    companion object {
        private const val BEARING = "bearing"
        private const val BEARING_STATUS = "BEARING_STATUS"
        /**
         * Stored status values; getStatus returns whatever int was last written under the key, or
         * 2 if none.
         */
        const val BEARING_NEUTRAL: Int = 2
        const val BEARING_OFF: Int = 0
        const val BEARING_ON: Int = 1
    }
}
