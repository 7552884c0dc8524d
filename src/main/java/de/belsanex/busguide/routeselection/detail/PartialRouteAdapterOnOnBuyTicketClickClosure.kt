/*
 * Supplies a singleton function value taking a Route whose invocation has no effect.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.routeselection.model.Route

// Default no-op handler
internal object PartialRouteAdapterOnOnBuyTicketClickClosure : (Route) -> Unit {
  override fun invoke(route: Route) {

  }
}
