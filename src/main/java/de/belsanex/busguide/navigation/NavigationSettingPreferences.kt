/*
 * Keeps in PreferencesRepository, under one boolean key, whether the map tab was the last one
 * shown.
 */
package de.belsanex.busguide.navigation

import de.belsanex.busguide.core.domain.PreferencesRepository

/**
 * represents navigation settings 
 */
class NavigationSettingPreferences(private val preferencesRepository: PreferencesRepository) {

    companion object {
        private const val LAST_TAB_MAP = "LAST_TAB_MAP"
    }

    fun isLastTabMapFragment(): Boolean {
        // Returns true when nothing has been stored yet.
        return preferencesRepository.getBoolean(LAST_TAB_MAP, true)
    }

    fun setMapFragmentLastTab(lastTab: Boolean) {
        preferencesRepository.putBoolean(LAST_TAB_MAP, lastTab)
    }

}
