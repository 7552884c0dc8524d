/*
 * Opens the first leg's deep link in a fixed on-demand app. If that app is missing it opens the
 * app's market page, and if that fails too it opens the deep link's web URL.
 */
package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.openUrl

fun showBuBiMVoD(activity: Activity?, route: Route) {
  // If there are no legs or the first leg has no deep link, nothing is launched.
  val deepLink = route.partialRoutes.firstOrNull()?.deepLink ?: return

  val intent = Intent(
    Intent.ACTION_VIEW,
    android.net.Uri.parse(deepLink.deepLinkUrl)
  ).setPackage("com.ioki.gronau")

  if (activity != null) {
    try {
      activity.startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
      // Any failure to open the market page ends in the web URL fallback.
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            android.net.Uri.parse("market://details?id=" + "com.ioki.gronau")
          )
        )
      } catch (anfe: Throwable) {
        openUrl(activity, deepLink.url)
      }
    }
  }
}
