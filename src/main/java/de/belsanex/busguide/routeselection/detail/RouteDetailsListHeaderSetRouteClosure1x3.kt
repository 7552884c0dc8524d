/*
 * A no-argument callable that, when invoked, writes the route's fare price into the header's
 * ticket text view, using a format string resource read through the header's context.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutHeaderRouteDetailListBinding
import de.belsanex.busguide.routeselection.model.Route
import java.util.Locale

internal class RouteDetailsListHeaderSetRouteClosure1x3(private val binding: LayoutHeaderRouteDetailListBinding, private val header: RouteDetailsListHeader, private val route: Route) : () -> Unit {

    override fun invoke() {
        // Locale.GERMANY fixes how the number is formatted, whatever locale the device uses.
        binding.buyTicketTv.text = String.format(Locale.GERMANY, header.context.getString(R.string.title_ticket_price_info_format), route.farePrice)
    }

}
