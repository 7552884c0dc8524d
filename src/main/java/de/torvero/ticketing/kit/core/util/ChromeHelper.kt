/*
 * Opens a web address in a Chrome Custom Tab that shows the page title and uses the app's main
 * color for the navigation bar in the light color scheme.
 */
package de.torvero.ticketing.kit.core.util

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import de.torvero.ticketing.R

fun openUrl(url: String?, context: Context?) {
    // A null context or a null or empty address is ignored without any error.
    if (context == null || url.isNullOrEmpty()) return

    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setNavigationBarColor(ContextCompat.getColor(context, R.color.main_color))
        .build()
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorSchemeParams)
        .build()

    customTabsIntent.launchUrl(context, Uri.parse(url))
}
