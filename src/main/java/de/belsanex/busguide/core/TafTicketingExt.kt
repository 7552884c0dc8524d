/*
 * Sets up the ticketing kit for the app. The function first clears the global Koin context, then
 * passes settings built from string resources and fixed literals to initTafKit. isEvagVersion
 * chooses between two client id and secret pairs and is also handed to the bike box setting.
 */
package de.belsanex.busguide.core

import android.content.Context
import android.os.Build

import de.belsanex.busguide.R
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.taf.di.AppSetting
import de.torvero.ticketing.taf.di.BikeBoxSetting
import de.torvero.ticketing.taf.di.TafApiSetting
import de.torvero.ticketing.taf.di.initTafKit

import org.koin.core.context.GlobalContext

// Build flavor ("evag"), build type ("release") and version name are fixed values here
fun Context.initTafTicketing(isEvagVersion: Boolean) {
    // Clears any previously started global Koin context before the kit is set up again.
    GlobalContext.stopKoin()
    // "evag" == "muenster" compares two unequal literals, so bundleIdentifier is always
    // "de.torvero.muenster" whatever isEvagVersion is. The when on "evag" likewise always takes
    // its else branch, so infoUrl is always the storefront address.
    initTafKit(
        context = this,
        debug = false,
        apiSetting = TafApiSetting(
            serverVersion = getString(R.string.taf_server_version),
            clientId = getString(if (isEvagVersion) R.string.taf_client_id else R.string.taf_client_id_muelheim),
            clientSecret = getString(if (isEvagVersion) R.string.taf_client_secret else R.string.taf_client_secret_muelheim)
        ),
        smartRoutingSetting = SmartRoutingSetting(
            serverVersion = "prod",
            bundleIdentifier = if ("evag" == "muenster") (if (isEvagVersion) "de.torvero.evag" else "de.torvero.muelheim").withSuffix() else "de.torvero.muenster",
            appVersion = "Android ${Build.VERSION.RELEASE}---3.5.6"
        ),
        bikeBoxSetting = BikeBoxSetting(
            infoUrl = when ("evag") {
                "muenster" -> "https://www.ruhrbahn.de/index.php?id=1751"
                else -> "https://bge.tafmobile.de/storefront/DeinRadschloss.action?webview=1"
            },
            showDisclaimer = false,
            isEvagVersion
        ),
        appSetting = AppSetting(
            mainActivityClass = de.belsanex.busguide.core.MainActivity::class.java
        ),
        showAcceptPrivacyPolicy = false
    )
}

/**
 * Both comparisons are between fixed literals and are false, so this always returns the string
 * unchanged, e.g. "de.torvero.evag" stays "de.torvero.evag".
 */
fun String.withSuffix(): String = if ("release" == "debug") {
    "$this.dev"
} else if ("release" == "appCenter") {
    "$this.test"
} else {
    this
}
