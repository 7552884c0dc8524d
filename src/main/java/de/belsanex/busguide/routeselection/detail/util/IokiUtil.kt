/*
 * Builds a ride-request URI from a single-leg route and opens it in a fixed on-demand app. The URI
 * carries the first and last station coordinates and either an arrival or a departure time in UTC.
 * If the app is missing, the launcher falls back to its market page and then to the store's web
 * page.
 */
package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.utils.openUrl
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

fun showIokiApp(
  activity: Activity?,
  route: Route
) {
  val routesCount = route.partialRoutes.size
  // Only routes with exactly one leg are handled; routes with several legs do nothing.
  if (routesCount == 1) {
    val partialRoute = route.partialRoutes[0]
    // First and last stations are needed for origin and destination, so a leg without stations
    // aborts.
    if (partialRoute.stations.isEmpty()) return

    val startStation = partialRoute.stations.first()
    val endStation = partialRoute.stations.last()
    // The leg's date type decides both the query parameter name and which route date is sent. For
    // example, an arrival-type leg sends arrival_time from route.arrivalDate.
    val isArrival = partialRoute.dateType == TripDate.Type.Arrival.value.toInt()

    // Times use ISO format without milliseconds, converted to UTC.
    val uri = Uri.Builder()
      .scheme("client")
      .authority("ioki.com")
      .appendPath("createRide")
      .appendQueryParameter("origin_lat", startStation.latitude.toString())
      .appendQueryParameter("origin_lng", startStation.longitude.toString())
      .appendQueryParameter("destination_lat", endStation.latitude.toString())
      .appendQueryParameter("destination_lng", endStation.longitude.toString())
      .appendQueryParameter(
        if (isArrival) "arrival_time" else "departure_time", (
            if (isArrival) DateTime(route.arrivalDate) else DateTime(route.departureDate)
            )
          .toString(ISODateTimeFormat.dateTimeNoMillis().withZoneUTC())

      )
      .build()

    Timber.d(uri.toString())

    val intent =
      Intent(Intent.ACTION_VIEW, uri)
        .setPackage("com.ioki.krefeld")

    if (activity != null) {
      try {
        activity.startActivity(intent)
      } catch (anfe: ActivityNotFoundException) {
        try {
          activity.startActivity(
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + "com.ioki.krefeld")
            )
          )
        } catch (anfe: Throwable) {
          // Unlike the other launchers, the last fallback is the store's web page, not a URL taken
          // from the route.
          openUrl(
            activity,
            "https://play.google.com/store/apps/details?id=" + "com.ioki.krefeld"
          )
        }
      }
    }

  }
}
