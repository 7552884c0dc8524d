/*
 * Answers configuration queries by combining fixed literals with the version flag read through the
 * shared ConfigPreferences instance, so the tenant and bundle identifier are worked out again on
 * each call.
 */
package de.belsanex.busguide.core.domain

import android.content.Context
import android.os.Build

import de.belsanex.busguide.core.withSuffix

class ConfigRepositoryImpl(context: Context): ConfigRepository {

    private val configPreferences = ConfigPreferences.getInstance(context)

    override fun alreadySet(): Boolean = configPreferences.alreadySet()

    override fun tenant(): String {
        // The stored flag is consulted only inside the first branch, and the other branch returns
        // a fixed value whatever the flag holds.
        return if ("evag" == "muenster") {
            if (configPreferences.isEvagVersion()) {
                "rbe"
            } else {
                "rbm"
            }
        } else {
            "rvm"
        }
    }

    override fun bundleIdentifier(): String {
        return if ("evag" == "muenster") {
            if (configPreferences.isEvagVersion()) {
                "de.torvero.evag".withSuffix()
            } else {
                "de.torvero.muelheim".withSuffix()
            }
        } else {
            "de.torvero.muenster"
        }
    }


    override fun appVersion(): String {
        // For example, a device reporting release "14" yields "Android 14---3.5.6".
        val appVersion = "Android ${Build.VERSION.RELEASE}---3.5.6"
        return appVersion
    }
}
