package de.belsanex.busguide.update

import de.belsanex.busguide.core.domain.PreferencesRepository

import jonathanfinerty.once.Once

class CheckUpdateRepository(private val preferencesRepository: PreferencesRepository) {

  private val versionName = "3.5.6"

  companion object {
    private const val VERSION_NAME = "VERSION_NAME"
    private const val SHOW_CHANGELOG = "SHOW_CHANGELOG"
  }

  /**
   * Returns true only once per version: when it does, the stored version is overwritten and
   * SHOW_CHANGELOG is marked done in Once, so later calls return false.
   */
  fun isUpdate(): Boolean {
    return (preferencesRepository.getString(VERSION_NAME, "") != versionName &&
        !Once.beenDone(Once.THIS_APP_VERSION, SHOW_CHANGELOG)).also {
      if (it) {
        Once.markDone(SHOW_CHANGELOG)
        saveVersionCode()
      }
    }
  }

  fun saveVersionCode() {
    preferencesRepository.putString(VERSION_NAME, versionName)
  }
}
