package de.belsanex.busguide.navigation.bluetooth

import b.h.k.d_2
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.g_2

interface MatchRouteRepository {

    fun clearCache()

    /**
     * Each item pairs a route station and whether it is the matched stop with the station match
     * and the bus that confirmed it.
     */
    fun findMatch(route: Route): g_2<d_2<d_2<Station, Boolean>, d_2<StationMatch, Bus>>>
}
