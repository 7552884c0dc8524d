/*
 * Supplies a singleton function object that accepts a MapObject and does nothing.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.map.mapobjects.MapObject

// Default no-op handler
internal object PartialRouteAdapterOnOnBuyCarSharingClickClosure : (MapObject) -> Unit {
  override fun invoke(mapObject: MapObject) {

  }
}
