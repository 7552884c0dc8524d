/*
 * Launches a fixed on-demand app with the first leg's deep link URL. It falls back to that app's
 * market page, then to the deep link's web URL.
 */
package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.openUrl

fun showIokiHeinerliner(activity: Activity?, route: Route) {

  // Nothing happens when the route has no legs or the first leg carries no deep link.
  val deepLink = route.partialRoutes.firstOrNull()?.deepLink ?: return

  val intent = Intent(
    Intent.ACTION_VIEW,
    android.net.Uri.parse(deepLink.deepLinkUrl)
  ).setPackage("com.ioki.heinerliner")

  if (activity != null) {
    try {
      activity.startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
      // A failure to open the market page falls through to opening the deep link's plain URL.
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            android.net.Uri.parse("market://details?id=" + "com.ioki.heinerliner")
          )
        )
      } catch (anfe: Throwable) {
        openUrl(activity, deepLink.url)
      }
    }
  }
}
