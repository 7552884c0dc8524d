/*
 * The default for onLoadForwardRoutes; invoking it does nothing.
 */
package de.belsanex.busguide.routeselection.list.vertical

internal object RouteVerticalListAdapterOnLoadForwardRoutesClosure : () -> Unit {
    override fun invoke() {}
}
