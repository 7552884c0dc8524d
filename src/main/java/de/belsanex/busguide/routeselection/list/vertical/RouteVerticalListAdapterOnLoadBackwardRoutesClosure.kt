/*
 * The default for onLoadBackwardRoutes; invoking it does nothing.
 */
package de.belsanex.busguide.routeselection.list.vertical

internal object RouteVerticalListAdapterOnLoadBackwardRoutesClosure : () -> Unit {
    override fun invoke() {}
}
