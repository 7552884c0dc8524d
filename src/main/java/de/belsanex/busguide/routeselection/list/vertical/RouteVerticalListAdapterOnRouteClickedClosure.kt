/*
 * The default onRouteClicked handler; it ignores the route and the position.
 */
package de.belsanex.busguide.routeselection.list.vertical

import de.belsanex.busguide.routeselection.model.Route

internal object RouteVerticalListAdapterOnRouteClickedClosure : (Route, Int) -> Unit {
    override fun invoke(route: Route, position: Int) {}
}
