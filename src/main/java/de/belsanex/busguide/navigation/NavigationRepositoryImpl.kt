/*
 * Both fields have private setters, so only startRoute and stopRoute change them.
 */
package de.belsanex.busguide.navigation

import de.belsanex.busguide.routeselection.model.Route

/**
 * Holds the route of the running ride-along. [route] is a copy that the route guidance may extend
 * (e.g. with a walk to the first stop); [originalRoute] stays the route as it was started, so it
 * can still be found among the search results.
 */
class NavigationRepositoryImpl : NavigationRepository {

    override var originalRoute: Route? = null
        private set

    override var route: Route? = null
        private set

    override fun startRoute(route: Route) {
        originalRoute = route
        // route is the separate object returned by copy(), so route and originalRoute are no
        // longer the same reference.
        this.route = route.copy()
    }

    /**
     * Both are cleared together, so they are either both null or both set.
     */
    override fun stopRoute() {
        originalRoute = null
        route = null
    }
}
