/*
 * Displays a route's arrival time and last-station delay, stacked vertically; bind fills both from
 * a Route.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutVerticalArrivalInfoBinding
import de.belsanex.busguide.routeselection.detail.util.isSingleBoD
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.getTimeFormat

class ArrivalInfoView(context: Context) : LinearLayout(context) {

    private val binding = LayoutVerticalArrivalInfoBinding.bind(
        inflate(
            context,
            R.layout.layout_vertical_arrival_info,
            this
        )
    )

    init {
        orientation = VERTICAL
    }

    fun bind(route: Route) {
        binding.apply {
            date.text = route.arrivalDate.getTimeFormat()
            route.lastStation?.let { delay.setDate(it.date, it.expectedDate) }
            // Runs after the time is set, so for single BoD routes the arrival time ends up blank;
            // if lastStation is null the delay view keeps its earlier content.
            if (route.isSingleBoD())
                date.text = ""
        }
    }
}
