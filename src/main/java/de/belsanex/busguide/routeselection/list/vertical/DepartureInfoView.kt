/*
 * Displays a route's departure time and first-station delay stacked vertically and aligned to the
 * bottom; bind fills both from a Route.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutVerticalDepartureInfoBinding
import de.belsanex.busguide.routeselection.detail.util.isSingleBoD
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.getTimeFormat

class DepartureInfoView(context: Context) : LinearLayout(context) {

    private val binding = LayoutVerticalDepartureInfoBinding.bind(
        inflate(
            context,
            R.layout.layout_vertical_departure_info,
            this
        )
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
    }

    fun bind(route: Route) {
        binding.apply {
            // Single BoD routes get the time prefixed with "ca. ", others show the plain formatted
            // time.
            date.text = if (route.isSingleBoD())
                "ca. ${route.departureDate.getTimeFormat()}" else route.departureDate.getTimeFormat()
            // If firstStation is null the delay view is not updated and keeps its earlier content.
            route.firstStation?.let { delay.setDate(it.date, it.expectedDate) }
        }
    }
}
