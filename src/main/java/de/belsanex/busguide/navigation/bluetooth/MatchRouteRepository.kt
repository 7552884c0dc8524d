/*
 * Matches a route against scanned buses, emitting each station with its matched flag alongside the
 * match and bus; clearCache drops stored results.
 */
package de.belsanex.busguide.navigation.bluetooth

import androidx.core.util.Pair
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable

interface MatchRouteRepository {

    fun clearCache()

    fun findMatch(route: Route): Flowable<Pair<Pair<Station, Boolean>, Pair<StationMatch, Bus>>>
}
