/*
 * Reads and writes the TTS_ENABLE boolean through the preferences repository; a value never stored
 * reads as true, so isTTSEnable starts out returning true.
 */
package de.belsanex.busguide.utils

import de.belsanex.busguide.core.domain.PreferencesRepository

class TtsPreferences(private val preferencesRepository: PreferencesRepository) {

    fun isTTSEnable(): Boolean {
        return preferencesRepository.getBoolean(TTS_ENABLE, true)
    }

    fun setTTSEnable(enable: Boolean) {
        preferencesRepository.putBoolean(TTS_ENABLE, enable)
    }

    companion object {
        private const val TTS_ENABLE = "TTS_ENABLE"
    }
}
