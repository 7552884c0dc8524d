/*
 * Orders items by ascending Station distance; every compared item is cast to Station, so any other
 * type throws.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.routeselection.model.Station

/**
 * Comparator for [Station] by distance
 */
internal class DepartureFavoriteAdapterSetStationsAroundInlinedSortedByClosure<T> : Comparator<T> {

    override fun compare(station1: T, station2: T): Int {
        return compareValues((station1 as Station).distance, (station2 as Station).distance)
    }
}
