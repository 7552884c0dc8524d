package de.belsanex.busguide.routeselection.detail.v2map

import d.g.b.b

import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository

import i.b.e0.b.g

import solid.collections.a

internal class RouteDetailRepositoryImpl(routeRepository: RouteRepository) : RouteDetailRepository {

    /**
     * These relays hold the latest value, which the current* getters read and new subscribers
     * receive.
     */
    private val routeState: b<Route> = b.c0()
    private val routesState: b<List<Route>> = b.c0()
    private val partialRouteState: b<PartialRoute> = b.c0()

    init {
        routeRepository.savedState()
            .Q { it.isIdle && it.data.d() }
            .l0 {
                // Only idle saved states with data reach this point; their route lists are
                // flattened into one list.
                it.data.b().first
                    .flatMap { routeListObject ->
                        routeListObject.routes.map(a::a)
                    }
                    .toList()
            }
            .L0(routesState)
    }

    /**
     * Read before any showRoute call, this has no value to return.
     */
    override fun currentRoute(): Route = routeState.e0()
    override fun currentPartialRoute(): PartialRoute = partialRouteState.e0()
    override fun partialRoute(): g<PartialRoute> = partialRouteState.Z(i.b.e0.b.a.LATEST)
    override fun route(): g<Route> = routeState.Z(i.b.e0.b.a.LATEST)
    /**
     * Recomputed on every routes emission with the same index, so a shorter list makes it fail.
     */
    override fun route(index: Int): g<Route> = routes().l0 { it[index] }
    override fun routes(): g<List<Route>> = routesState.Z(i.b.e0.b.a.LATEST)
    override fun showRoute(route: Route) = routeState.c(route)
    override fun showPartialRoute(route: PartialRoute) = partialRouteState.c(route)

}
