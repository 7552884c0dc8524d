/*
 * Stores one boolean flag in the private "ticket" preferences file through a single process-wide
 * instance, and reads default to true when the flag was never written.
 */
package de.belsanex.busguide.core.domain

import android.content.Context
import android.content.SharedPreferences

class ConfigPreferences private constructor(context: Context) {
    private val pref = context.getSharedPreferences("ticket", Context.MODE_PRIVATE)

    /**
     * The test is whether the key is present; when it is, the value is rewritten unchanged through
     * apply, which is asynchronous.
     */
    fun alreadySet(): Boolean{
        val alreadySet = pref.contains(ConfigRepository.EVAG_VERSION)
        if (alreadySet) {
            useEvagVersion(isEvagVersion())
        }
        return alreadySet
    }

    fun isEvagVersion() = pref.getBoolean(ConfigRepository.EVAG_VERSION, true)

    fun useEvagVersion(isEvagVersion: Boolean) {
        pref.edit().putBoolean(ConfigRepository.EVAG_VERSION, isEvagVersion).apply()
    }

    companion object {

        @Volatile
        private var instance: ConfigPreferences? = null

        /**
         * Only the first call's context opens the file, and every later call reuses that instance.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: ConfigPreferences(context).also { instance = it }
            }
    }
}
