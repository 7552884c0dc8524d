package de.belsanex.busguide.navigation.bluetooth

import b.h.k.d_2
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.busaccess.BusRepository
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.g_2
import i.b.e0.b.y

internal class MatchRouteRepositoryImpl(
    private val api: MatchRouteApi,
    private val busRepository: BusRepository,
    private val configRepository: ConfigRepository,
    private val schedulerProvider: SchedulerProvider
) : MatchRouteRepository {

    /**
     * Holds results for at most one route, so asking for a different route replaces the earlier
     * entry.
     */
    private val cache = f.a.b.b.b.d_2.c<Route, List<StationMatch>>(1)

    override fun clearCache() {
        // Drops the cached list so the next findMatch asks the server again.
        cache.b()
    }

    override fun findMatch(route: Route): g_2<d_2<d_2<Station, Boolean>, d_2<StationMatch, Bus>>> {

        // A scan that emits nothing yields no match, because the combine below needs a value from
        // both sides.
        val zalveNia = busRepository.scan().U { g_2.f0(it) }
        val matches = y.w(q.b.a.f(route))
            .p { it.d() }
            .r {
                MatchRouteRequest(it.b(), configRepository.bundleIdentifier(), configRepository.appVersion()) }
            .o { api.matchRoute(it) }
            .C()
            .q(cache.a(route, 1))
            .F { cache.b() }

        // Reruns the filter for every new bus scan against the same fetched match list.
        return g_2.k(matches, zalveNia) { stationMatches, bus ->
            // Keep only matches whose IBIS texts agree with the scanned bus
            stationMatches.filter {
                r.a.a.i("MATCH").d("Match with bus %s", it)
                // Suffix checks let longer IBIS texts match, so "Bus 12" matches short line "12".
                val lineEqual = it.ibislineText != null && it.ibislineText.endsWith(bus.shortLineNumber)
                val destinationEqual = it.ibisDestinationText != null && it.ibisDestinationText.endsWith(bus.destination)
                // Buses that report no next stop are matched on line and destination only.
                if (bus.isNextStopSupported) {
                    val nextStopEqual = it.ibisNextStopText != null && bus.nextStop != null && it.ibisNextStopText.endsWith(bus.nextStop)
                    lineEqual && destinationEqual && nextStopEqual
                } else {
                    lineEqual && destinationEqual
                }
            }.flatMap { match ->
                r.a.a.i("MATCH").d("Match with route %s", match)
                route.partialRoutes.filter { match.efaShortName == it.shortName }
                    .flatMap { it.stations }
                    .map { d_2(d_2(it, it.id == match.efaId), d_2(match, bus)) }
            }
        }
            .U { g_2.f0(it) }
            .H { r.a.a.i("MATCH").d("Find $it") }
            .q(schedulerProvider.applySchedulers())
    }
}
