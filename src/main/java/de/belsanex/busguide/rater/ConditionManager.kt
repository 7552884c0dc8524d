/*
 * All state sits in the "app_rater" preferences, so separate instances share it. countLaunch adds
 * a launch, shouldShow compares the stored values with the caller's thresholds, and the other two
 * methods record the dialog answers.
 */
package de.belsanex.busguide.rater

import android.content.Context

/**
 * Keeps the rating prompt's launch count, the time counting started and the "never again" flag.
 */
internal class ConditionManager(context: Context) {

    private val preferences = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE)

    fun countLaunch() {
        // The start time is written only once, so waiting is measured from the first counted
        // launch until showLater resets it.
        if (!preferences.contains(FIRST_LAUNCH)) {
            preferences.edit().putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply()
        }
        preferences.edit().putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1).apply()
    }

    /**
     * Without a stored start, the elapsed time is 0. For example, with 3 days and 5 launches
     * required, the result is true on day 4 after the fifth launch and false on day 2.
     */
    fun shouldShow(timesToLaunch: Int, timeToWaitMillis: Long): Boolean =
        !preferences.getBoolean(DONT_SHOW_AGAIN, false) &&
            preferences.getInt(LAUNCHES, 0) >= timesToLaunch &&
            System.currentTimeMillis() - preferences.getLong(FIRST_LAUNCH, System.currentTimeMillis()) >= timeToWaitMillis

    /**
     * Nothing in this class clears the flag, so after this call shouldShow stays false.
     */
    fun dontShowDialogAgain() {
        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply()
    }

    /**
     * Starts counting launches and time again from now.
     */
    fun showLater() {
        preferences.edit().putInt(LAUNCHES, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val LAUNCHES = "LAUNCHES"
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val DONT_SHOW_AGAIN = "DONT_SHOW_AGAIN"
    }
}
