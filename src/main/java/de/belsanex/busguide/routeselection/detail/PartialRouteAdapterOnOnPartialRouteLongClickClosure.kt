/*
 * Supplies a singleton function value that receives a PartialRoute and returns without acting.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.routeselection.model.PartialRoute

// Default no-op handler
internal object PartialRouteAdapterOnOnPartialRouteLongClickClosure : (PartialRoute) -> Unit {
  override fun invoke(partialRoute: PartialRoute) {

  }
}
