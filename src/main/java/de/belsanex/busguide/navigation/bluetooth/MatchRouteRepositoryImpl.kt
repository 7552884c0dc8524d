/*
 * Matches a route against scanned buses. The server's station matches for the route are cached and
 * combined with each scanned bus. They are filtered by IBIS text and expanded into one flagged
 * item per station of the matched partial routes.
 */
package de.belsanex.busguide.navigation.bluetooth

import androidx.core.util.Pair
import app.state.cache.KeyedCache
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.busaccess.BusRepository
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional
import timber.log.Timber

internal class MatchRouteRepositoryImpl(
    private val api: MatchRouteApi,
    private val busRepository: BusRepository,
    private val configRepository: ConfigRepository,
    private val schedulerProvider: SchedulerProvider
) : MatchRouteRepository {

    /**
     * Results are keyed by route; both clearCache and request errors empty it.
     */
    private val cache = KeyedCache.create<Route, List<StationMatch>>(1)

    override fun clearCache() {
        cache.clearCache()
    }

    override fun findMatch(route: Route): Flowable<Pair<Pair<Station, Boolean>, Pair<StationMatch, Bus>>> {

        // Flattens each scanned bus list so every bus becomes its own emission.
        val zalveNia = busRepository.scan().flatMap { Flowable.fromIterable(it) }
        val matches = Single.just(Optional.of(route))
            .filter { it.isPresent }
            .map {
                MatchRouteRequest(it.get(), configRepository.bundleIdentifier(), configRepository.appVersion()) }
            .flatMapSingle { api.matchRoute(it) }
            .toFlowable()
            .compose(cache.cache(route, 1))
            .doOnError { cache.clearCache() }

        // Re-filters the latest match list on each new bus, and emits nothing until both sources
        // have emitted.
        return Flowable.combineLatest(matches, zalveNia) { stationMatches, bus ->
            // Keep only matches whose IBIS texts agree with the scanned bus
            stationMatches.filter {
                Timber.tag("MATCH").d("Match with bus %s", it)
                // endsWith lets ibislineText "Linie 12" agree with shortLineNumber "12"; a null
                // text never agrees.
                val lineEqual = it.ibislineText != null && it.ibislineText.endsWith(bus.shortLineNumber)
                val destinationEqual = it.ibisDestinationText != null && it.ibisDestinationText.endsWith(bus.destination)
                // Without next stop support, only the line and the destination must agree.
                if (bus.isNextStopSupported) {
                    val nextStopEqual = it.ibisNextStopText != null && bus.nextStop != null && it.ibisNextStopText.endsWith(bus.nextStop)
                    lineEqual && destinationEqual && nextStopEqual
                } else {
                    lineEqual && destinationEqual
                }
            }.flatMap { match ->
                Timber.tag("MATCH").d("Match with route %s", match)
                // Only partial routes whose shortName equals efaShortName contribute. Of three
                // such stations where one id equals efaId, one is flagged true and two false.
                route.partialRoutes.filter { match.efaShortName == it.shortName }
                    .flatMap { it.stations }
                    .map { Pair(Pair(it, it.id == match.efaId), Pair(match, bus)) }
            }
        }
            .flatMap { Flowable.fromIterable(it) }
            .doOnNext { Timber.tag("MATCH").d("Find $it") }
            .compose(schedulerProvider.applySchedulers())
    }
}
