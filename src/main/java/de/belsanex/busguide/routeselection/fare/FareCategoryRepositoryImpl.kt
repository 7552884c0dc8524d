/*
 * Turns each route given to setRoute into fare groups and shares the newest result with every
 * subscriber of state.
 */
package de.belsanex.busguide.routeselection.fare

import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class FareCategoryRepositoryImpl : FareCategoryRepository {

    /**
     * Holds the last route, so a subscriber arriving after setRoute still receives it.
     */
    private val routeAction = BehaviorRelay.create<Route>()

    /**
     * Null fares give an empty list and fares with a null or empty name are dropped. A null net
     * groups under the empty key. Buyable fares sort first because false orders before true.
     * replay(1) hands the last list to later subscribers while at least one stays subscribed.
     */
    override val state: Flowable<List<Pair<String, List<RouteFare>>>> =
        routeAction.toFlowable(BackpressureStrategy.LATEST)
            .map { route ->
                (route.fares?.toList() ?: emptyList())
                    .filterNot { it.name.isNullOrEmpty() }
                    .groupBy { it.net ?: "" }
                    .toList()
                    // fares buyable in the app come first
                    .map { it.copy(second = it.second.sortedBy { !it.wvgBuyable }) }
            }
            .replay(1).refCount()

    override fun setRoute(route: Route) {
        routeAction.accept(route)
    }
}
