package de.belsanex.busguide.routeselection.fare

import d.g.b.b
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable

class FareCategoryRepositoryImpl : FareCategoryRepository {

    private val routeAction = b.create<Route>()

    /**
     * Fares with a null or empty name are dropped, and a route with no fares emits an empty list.
     * replay(1) hands the latest grouping to each new subscriber.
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
        routeAction.c(route)
    }
}
