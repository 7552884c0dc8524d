/*
 * The default warning click handler, which ignores its arguments; its nullable warning list
 * parameter still fits the adapter's non-null function type.
 */
package de.belsanex.busguide.routeselection.list.vertical

import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.PartialRoute

internal object RouteVerticalListAdapterOnOnWarningClickClosure : (List<Warning>?, List<PartialRoute>, String) -> Unit {
    override fun invoke(warnings: List<Warning>?, partialRoutes: List<PartialRoute>, stopName: String) {}
}
