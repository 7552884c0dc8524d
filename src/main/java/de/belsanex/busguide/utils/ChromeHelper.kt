/*
 * Opens a URL in a Custom Tab that shows the page title and uses the app's toolbar colour. It does
 * nothing when the context or the URL is null.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.ContextCompat

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import de.belsanex.busguide.R

fun openUrl(context: Context?, url: String?) {
  if (context != null && url != null) {
    // The toolbar colour is read from resources, so it follows the current theme's resource
    // qualifiers.
    val customTabBuilder =
        CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.toolbar_background))
            .build()
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setColorSchemeParams(1, customTabBuilder)
        .build()
        .launchUrl(context, Uri.parse(url))
  }
}
