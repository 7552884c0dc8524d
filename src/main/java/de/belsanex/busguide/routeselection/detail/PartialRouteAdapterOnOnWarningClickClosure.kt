/*
 * Supplies a singleton function value that takes warnings, partial routes and a text string and
 * ignores all three.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.PartialRoute

// Default no-op handler
internal object PartialRouteAdapterOnOnWarningClickClosure : (List<Warning>, List<PartialRoute>, String) -> Unit {
  override fun invoke(warnings: List<Warning>, partialRoutes: List<PartialRoute>, text: String) {

  }
}
