/*
 * Picks which on-demand app launcher to use for a route.
 */
package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import timber.log.Timber
import de.belsanex.busguide.routeselection.model.Route

fun showBusOnDemandApp(activity: Activity?, route: Route) {
  // Each condition tests a fixed literal, so only the fourth branch matches and the call always
  // goes to showBuBiMVoD.
  when {
    "muenster".contains("evag") -> {
      showBussiApp(activity, route)
    }
    "muenster".contains("swk") -> {
      showIokiApp(activity, route)
    }
    "muenster".contains("heag") -> {
      showIokiHeinerliner(activity, route)
    }
    "muenster".contains("muenster") -> {
      showBuBiMVoD(activity, route)
    }
    else -> {
      Timber.w("BusOnDemand is not enable for muenster")
    }
  }
}
