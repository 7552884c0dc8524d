/*
 * Holds the route being navigated and its original, and starts and stops it.
 */
package de.belsanex.busguide.navigation

import de.belsanex.busguide.routeselection.model.Route

interface NavigationRepository {

    val originalRoute: Route?

    val route: Route?

    fun startRoute(route: Route)
    fun stopRoute()
}
