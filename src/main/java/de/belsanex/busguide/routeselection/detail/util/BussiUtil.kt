/*
 * Opens the first leg's deep link in a fixed on-demand app. If the app is not installed it tries
 * the market page, and if that fails it tries the deep link's web URL.
 */
package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.openUrl

fun showBussiApp(activity: Activity?, route: Route) {
  // With no legs or no deep link on the first leg, the function returns without effect.
  val deepLink = route.partialRoutes.firstOrNull()?.deepLink ?: return

  val intent = Intent(
    Intent.ACTION_VIEW,
    android.net.Uri.parse(deepLink.deepLinkUrl)
  ).setPackage("essen.germany")

  if (activity != null) {
    try {
      activity.startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
      // Any throwable from the market intent leads to the web URL fallback.
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            android.net.Uri.parse("market://details?id=" + "essen.germany")
          )
        )
      } catch (anfe: Throwable) {
        openUrl(activity, deepLink.url)
      }
    }
  }
}
