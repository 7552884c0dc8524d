package de.belsanex.busguide.map

import de.belsanex.busguide.core.appnavigation.showBikeBoxDashboard
import de.belsanex.busguide.map.mapobjects.MapObject

/**
 * Shows the bike box dashboard for the given map object
 * @param fragment [MapFragment] to navigate from
 * @param mapObject [MapObject] of bike box
 */
internal class MapFragmentSetUpMapClosure5x1(private val fragment: MapFragment, private val mapObject: MapObject)
    : Function0<Unit> {

    /**
     * Navigates with the object's id only.
     */
    override fun invoke() {
        fragment.showBikeBoxDashboard(mapObject.id)
    }
}
