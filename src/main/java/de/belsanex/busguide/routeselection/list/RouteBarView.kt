/*
 * Draws a whole route as a row of bars, one per leg, and inserts waiting bars between legs that
 * change vehicles. setPartialRoutes rebuilds the child views and the spoken description, then
 * defers sizing to the next pre-draw pass, when the width is known. layoutSubviews splits the
 * width by leg duration, gives short legs a fixed minimum width, and hides bars that no longer
 * fit. Children and the sizing list are in the same order, so a child index is also a list index.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.name
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.utils.AccessibilityUtil
import solid.stream.Stream
import kotlin.math.abs
import kotlin.math.min

class RouteBarView : LinearLayout {

    private val kMinimumBarWidth = resources.getDimensionPixelSize(R.dimen.partial_route_min_width).toFloat()
    private val kMinimumBarWidthWithLogo = resources.getDimensionPixelSize(R.dimen.partial_route_min_width_with_logo).toFloat()
    private val waitingMinimumBarWidth = resources.getDimensionPixelSize(R.dimen.partial_route_waiting_min_width).toFloat()
    private var titleVisibility = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun createWaitingTimeBarView(): BarView {
        val waitingTimeView = BarView(context)
        waitingTimeView.setTitleVisibility(titleVisibility)
        waitingTimeView.setWaitingTime()
        return waitingTimeView
    }


    /**
     * Returns a plain waiting route when either station or its time is missing, and null when the
     * next leg leaves exactly when this one ends. Otherwise it returns a route holding the gap in
     * milliseconds, using expected times before planned ones. The caller ensures that a following
     * leg exists.
     */
    private fun createWaitingTimePartialRoute(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): PartialRoute? {
        val lastStation = partialRoute.lastStation
        val followPartialRoute = partialRoutes[partialRoutes.indexOf(partialRoute) + 1]
        val firstStation = followPartialRoute.firstStation
        if (lastStation == null || firstStation == null) return PartialRoute.waitingTime()

        val lastStationDate = lastStation.expectedDate ?: lastStation.date
        val firstStationDate = firstStation.expectedDate ?: firstStation.date
        if (lastStationDate == null || firstStationDate == null) return PartialRoute.waitingTime()

        // For example, an arrival at 10:05 and a next departure at 10:12 give 420000 ms.
        val waitingTime = (firstStationDate.time - lastStationDate.time).toFloat()
        return if (waitingTime == 0f) {
            null
        } else PartialRoute.waitingTime(waitingTime)

    }

    private fun layoutSubviews(partialRoutes: List<PartialRoute>) {
        val count = partialRoutes.size
        // The wider logo minimum applies to all bars as soon as any leg has a vehicle type.
        val useLogo = Stream.stream(partialRoutes).filter { partialRoute -> partialRoute.vehicleType != null }.first().isPresent()
        val minimumBarWidth = if (useLogo)  kMinimumBarWidthWithLogo else kMinimumBarWidth

        val width = this.width.toFloat()

        val undrawablePartialRoutes = mutableListOf<PartialRoute>()
        val waitingPartialRoutes = mutableListOf<PartialRoute>()

        var percentage = 0f

        val drawablePartialRoutes = ArrayList(partialRoutes)

        // Routes too short for their minimum width get a fixed width; the rest share the remaining width by duration
        var drawAll = false
        // Each pass moves at most one leg that is too short out of the shared pool and recomputes
        // the scale, because a removal changes both the free width and the summed duration. For
        // example, width 1000, minimum 100 and durations 60, 5, 35 give 10 px per unit, so the 5
        // leg (50 px) gets a fixed 100. The next pass gives 900 / 95 ≈ 9.47, bars of about 568 and
        // 331, and stops.
        while (!drawAll && drawablePartialRoutes.size > 0) {
            var remaingRouteDuration = 0f

            for (p in drawablePartialRoutes) {
                remaingRouteDuration += p.duration()
            }

            val remaingUsableWidth = width - undrawablePartialRoutes.size * minimumBarWidth - waitingPartialRoutes.size * waitingMinimumBarWidth
            percentage = remaingUsableWidth / remaingRouteDuration

            val firstSmallOne = drawablePartialRoutes.firstOrNull{
                // Walkway and interchange legs use the smaller waiting minimum and are collected
                // in their own list.
                if (it.isWalkwayOrInterchange) {
                    it.duration() * percentage < waitingMinimumBarWidth
                }
                else {
                    it.duration() * percentage < minimumBarWidth
                }
            }

            if (firstSmallOne != null) {
                if (firstSmallOne.isWalkwayOrInterchange) {
                    waitingPartialRoutes.add(firstSmallOne)
                }
                else {
                    undrawablePartialRoutes.add(firstSmallOne)
                }
                drawablePartialRoutes.remove(firstSmallOne)
            }
            else {
                drawAll = true
            }
        }

        if (count > 0) {
            run {
                var startPoint = 0f
                var index = 0
                while (true) {
                    if (getChildAt(index) == null) {
                        ++index
                        if (index >= count) {
                            break
                        }

                        continue
                    }
                    val partialRouteView = getChildAt(index) as BarView

                    // Once earlier bars fill the width, the remaining bars are hidden rather than
                    // squeezed.
                    if (startPoint >= width) {
                        partialRouteView.visibility = View.GONE
                        ++index
                        if (index >= count) {
                            break
                        }

                        continue
                    } else {
                        partialRouteView.visibility = View.VISIBLE
                    }

                    val partialRoute = partialRoutes[index]
                    var barWidth = (if (drawablePartialRoutes.contains(partialRoute)) partialRoute.duration() * percentage else if (waitingPartialRoutes.contains(partialRoute)) waitingMinimumBarWidth else minimumBarWidth)
                    barWidth = min(barWidth, width - startPoint)

                    // A bar narrower than the minimum has no room for the transport icon.
                    if (barWidth < minimumBarWidth) {
                        partialRouteView.hideLogo()
                    }
                    if (partialRoute.duration() == 0f && count == 1) {
                        // -1 equals MATCH_PARENT, so a single leg with no duration fills the row
                        // instead of getting zero width.
                        barWidth = -1f
                    }
                    partialRouteView.layoutParams = LayoutParams(barWidth.toInt(), LayoutParams.MATCH_PARENT)

                    startPoint += barWidth

                    ++index
                    if (index >= count) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns false for the last leg, and when this leg or the next one is a walkway or bike ride.
     * indexOf uses the first equal entry in the list.
     */
    private fun needAddedWaitingTime(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): Boolean {
        val count = partialRoutes.size
        val index = partialRoutes.indexOf(partialRoute)
        if (index >= count - 1) return false

        if (partialRoute.isWalkway || partialRoute.isBike) return false

        val followPartialRoute = partialRoutes[index + 1]
        return !(followPartialRoute.isWalkway || followPartialRoute.isBike)

    }

    /**
     * Each bar reads this flag when it is created, so the flag affects only bars built by a later
     * setPartialRoutes.
     */
    fun hideBarViewTitle() {
        titleVisibility = false
    }

    fun setPartialRoutes(partialRoutes: List<PartialRoute>?) {
        if (partialRoutes == null) {
            return
        }
        removeAllViews()

        val partialRoutesWithWaitingTime = ArrayList<PartialRoute>()
        val stringBuilder = StringBuilder()
        for (partialRoute in partialRoutes) {
            val partialRouteView = BarView(context)
            partialRouteView.setTitleVisibility(titleVisibility)
            // The destination circle goes to the leg whose indexOf result is the last position.
            partialRouteView.setPartialRoute(partialRoute, partialRoutes.indexOf(partialRoute) == partialRoutes.size - 1)
            addView(partialRouteView)

            partialRoutesWithWaitingTime.add(partialRoute)
            // Each waiting entry added to the list also gets its own bar, placed right after its
            // leg, which keeps child indexes and list indexes aligned.
            var waitingTimePartialRoute = if (needAddedWaitingTime(partialRoute, partialRoutes)) createWaitingTimePartialRoute(partialRoute, partialRoutes) else null

            if (waitingTimePartialRoute != null) {
                partialRoutesWithWaitingTime.add(waitingTimePartialRoute)
                val waitingTimeView = createWaitingTimeBarView()
                addView(waitingTimeView)
            }

            stringBuilder.append(" ")
            stringBuilder.append(partialRoute.type.name(resources))
            stringBuilder.append(" ")
            if (!partialRoute.isWalkwayOrInterchange) {
                stringBuilder.append(partialRoute.shortName)
            }
            if (waitingTimePartialRoute != null) {
                stringBuilder.append(" Umstiegszeit ")
                // The gap is converted from milliseconds to whole minutes, truncated, before it is
                // read out; 420000 ms gives 7.
                stringBuilder.append(AccessibilityUtil.getContentDescription(abs((waitingTimePartialRoute.waitingTime / (1000 * 60)).toLong())))
            }
        }
        contentDescription = stringBuilder.toString()

        // Sizing needs the measured width, so it waits for the next pre-draw pass, runs once and
        // removes its listener. Returning true lets that frame draw.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                layoutSubviews(partialRoutesWithWaitingTime)
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
