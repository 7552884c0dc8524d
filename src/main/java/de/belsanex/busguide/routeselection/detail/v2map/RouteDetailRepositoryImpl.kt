/*
 * Keeps the selected route, the selected partial route and the list of routes in behavior relays,
 * so each new subscriber at once gets the latest value. The route list is fed from
 * RouteRepository's saved state, and only idle states that carry data pass. The show methods push
 * into the relays, and the Flowable getters expose them with LATEST backpressure, which keeps only
 * the newest value while a consumer is busy.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import io.reactivex.rxjava3.core.BackpressureStrategy

import com.jakewharton.rxrelay3.BehaviorRelay

import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository

import io.reactivex.rxjava3.core.Flowable


internal class RouteDetailRepositoryImpl(routeRepository: RouteRepository) : RouteDetailRepository {

    private val routeState: BehaviorRelay<Route> = BehaviorRelay.create()
    private val routesState: BehaviorRelay<List<Route>> = BehaviorRelay.create()
    private val partialRouteState: BehaviorRelay<PartialRoute> = BehaviorRelay.create()

    init {
        routeRepository.savedState()
            .filter { it.isIdle && it.data.isPresent() }
            .map {
                // Flattens the route list objects into one list of the first element of each
                // routes pair. For example, objects holding two and one pairs give a list of three
                // routes in that order.
                it.data.get().first
                    .flatMap { routeListObject ->
                        routeListObject.routes.map { it.first }
                    }
                    .toList()
            }
            .subscribe(routesState)
    }

    /**
     * Throws a NullPointerException until showRoute has been called, because the relay has no
     * value before then.
     */
    override fun currentRoute(): Route = routeState.value!!
    override fun currentPartialRoute(): PartialRoute = partialRouteState.value!!
    override fun partialRoute(): Flowable<PartialRoute> = partialRouteState.toFlowable(BackpressureStrategy.LATEST)
    override fun route(): Flowable<Route> = routeState.toFlowable(BackpressureStrategy.LATEST)
    /**
     * Indexes each emitted list, so an index outside a list's bounds makes the stream fail with
     * IndexOutOfBoundsException.
     */
    override fun route(index: Int): Flowable<Route> = routes().map { it[index] }
    override fun routes(): Flowable<List<Route>> = routesState.toFlowable(BackpressureStrategy.LATEST)
    override fun showRoute(route: Route) = routeState.accept(route)
    override fun showPartialRoute(route: PartialRoute) = partialRouteState.accept(route)

}
