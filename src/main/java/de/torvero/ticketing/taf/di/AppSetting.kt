/*
 * Holds the Activity class the app treats as its main screen.
 */
package de.torvero.ticketing.taf.di

import android.app.Activity

class AppSetting(
    val mainActivityClass: Class<out Activity>
)
