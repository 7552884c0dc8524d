/*
 * Builds the bar stack for one route. Each partial route becomes a VerticalBarView whose height is
 * its duration times pixels per millisecond. Between two consecutive legs that are neither
 * walkways nor bike legs, a waiting bar covers the gap between one arrival and the next departure.
 * A running y keeps each line name vertically centred on its bar in lineNameContainer, and the
 * same pass builds one spoken description of all legs and waiting times.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.models.name
import de.belsanex.busguide.databinding.VerticalRouteInfoBinding
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.utils.AccessibilityUtil

import kotlin.math.abs
import kotlin.math.ceil

class VerticalRouteInfoView(context: Context?) : RelativeLayout(context) {
    private val binding = VerticalRouteInfoBinding.bind(View.inflate(context, R.layout.vertical_route_info, this))
    /**
     * Bars shorter than this size, taken from the bar width dimension, hide their icon.
     */
    private val waitingMinimumBarHeightWithLogo = resources.getDimensionPixelSize(R.dimen.vertical_route_bar_width).toFloat()
    private fun createWaitingTimeBarView(): VerticalBarView {
        val view = VerticalBarView(context)
        view.setWaitingTime()
        return view
    }

    private fun createWaitingTimePartialRoute(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): PartialRoute? {
        val currentIndex = partialRoutes.indexOf(partialRoute)
        // This is only called after needAddedWaitingTime holds, which ensures that a next element
        // exists.
        val nextRoute = partialRoutes[currentIndex + 1]
        val lastStation = partialRoute.lastStation
        val firstStation = nextRoute.firstStation
        if (lastStation == null || firstStation == null) return PartialRoute.waitingTime()
        // Expected times take precedence over scheduled ones at both ends.
        val fromDate = lastStation.expectedDate ?: lastStation.date
        val toDate = firstStation.expectedDate ?: firstStation.date
        if (fromDate == null || toDate == null) return PartialRoute.waitingTime()
        val time = (toDate.time - fromDate.time).toFloat()
        // A zero gap yields null and no waiting bar; a missing station or date still yields a
        // default waiting route.
        return if (time == 0f) null else PartialRoute.waitingTime(time)
    }

    private fun needAddedWaitingTime(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): Boolean {
        val size = partialRoutes.size
        val currentIndex = partialRoutes.indexOf(partialRoute)
        // The last leg has no successor and so needs no waiting bar.
        if (currentIndex >= size - 1) return false
        // A walking or cycling leg on either side means no waiting bar is added.
        if (partialRoute.isWalkway || partialRoute.isBike) return false
        val nextRoute = partialRoutes[currentIndex + 1]
        return !nextRoute.isWalkway && !nextRoute.isBike
    }

    fun bind(partialRoutes: List<PartialRoute>, heightInMillis: Float) {
        val contentDescription = StringBuilder()
        var y = 0
        for (partialRoute in partialRoutes) {
            val barView = VerticalBarView(context)
            barView.setPartialRoute(partialRoute)
            // For example, a 15 min leg at 4/60000 px per ms is 900,000 × 4/60000 = 60 px.
            val barHeight = heightInMillis * partialRoute.duration().toFloat()
            if (barHeight < waitingMinimumBarHeightWithLogo) barView.hideLogo()
            val barHeightInt = ceil(barHeight).toInt()
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeightInt)
            barView.layoutParams = layoutParams
            // y now marks the bottom of the bar, so the label is centred at y − barHeightInt / 2,
            // which is 30 in that example.
            y += barHeightInt
            binding.routeBarContainer.addView(barView)
            val textColor = partialRoute.type.colorId(context)
            // Falls back to lineName when shortName is null or empty.
            val lineName = partialRoute.let { if (TextUtils.isEmpty(it.shortName)) it.lineName else it.shortName}
            binding.lineNameContainer.add(lineName, textColor, y - barHeightInt / 2)
            var waitingRoute: PartialRoute? = null
            if (needAddedWaitingTime(partialRoute, partialRoutes)) {
                waitingRoute = createWaitingTimePartialRoute(partialRoute, partialRoutes)
                if (waitingRoute != null) {
                    val waitingBarView = createWaitingTimeBarView()
                    val waitingBarHeight = ceil(heightInMillis * waitingRoute.waitingTime.toFloat()).toInt()
                    waitingBarView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, waitingBarHeight)
                    if (waitingBarHeight < waitingMinimumBarHeightWithLogo) waitingBarView.hideLogo()
                    // Adding the waiting height keeps later labels aligned with their bars; a 5
                    // min wait adds 20 px in the example.
                    y += waitingBarHeight
                    binding.routeBarContainer.addView(waitingBarView)
                }
            }
            contentDescription.append(" ")
            contentDescription.append(partialRoute.type.name(resources))
            contentDescription.append(" ")
            // Walkways and interchanges contribute only their type name.
            if (!partialRoute.isWalkwayOrInterchange) contentDescription.append(partialRoute.shortName)
            if (waitingRoute != null) {
                contentDescription.append(" Umstiegszeit ")
                // waitingTime is in milliseconds, so 300,000 gives 5 minutes; abs keeps a negative
                // gap positive.
                contentDescription.append(AccessibilityUtil.getContentDescription(abs((waitingRoute.waitingTime / 60000).toLong())))
            }
        }
        setContentDescription(contentDescription.toString())
    }
}
