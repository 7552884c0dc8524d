/*
 * The default onInfoClicked handler; it ignores the link.
 */
package de.belsanex.busguide.routeselection.list.vertical

import de.belsanex.busguide.routeselection.model.DeepLink

internal object RouteVerticalListAdapterOnInfoClickedClosure : (DeepLink) -> Unit {
    override fun invoke(link: DeepLink) {}
}
