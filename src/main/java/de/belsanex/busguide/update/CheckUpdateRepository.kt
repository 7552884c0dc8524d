package de.belsanex.busguide.update

import de.belsanex.busguide.core.domain.PreferencesRepository

import k.a.c_2

class CheckUpdateRepository(private val preferencesRepository: PreferencesRepository) {

  private val versionName = "3.5.6"

  companion object {
    private const val VERSION_NAME = "VERSION_NAME"
    private const val SHOW_CHANGELOG = "SHOW_CHANGELOG"
  }

  /**
   * Returns true only once per version: when it does, the stored version is overwritten and
   * SHOW_CHANGELOG is passed to c_2.h, so later calls return false.
   */
  fun isUpdate(): Boolean {
    return (preferencesRepository.getString(VERSION_NAME, "") != versionName &&
        !c_2.a(1, SHOW_CHANGELOG)).also {
      if (it) {
        c_2.h(SHOW_CHANGELOG)
        saveVersionCode()
      }
    }
  }

  fun saveVersionCode() {
    preferencesRepository.putString(VERSION_NAME, versionName)
  }
}
