/*
 * Supplies a singleton function value taking a PartialRoute and a selection flag and ignoring
 * both.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.routeselection.model.PartialRoute

// Default no-op handler
internal object PartialRouteAdapterOnOnPartialRouteClickClosure : (PartialRoute, Boolean) -> Unit {
  override fun invoke(partialRoute: PartialRoute, isSelected: Boolean) {

  }
}
