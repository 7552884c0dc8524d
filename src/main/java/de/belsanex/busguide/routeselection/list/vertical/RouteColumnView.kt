/*
 * Draws one route as a vertical column on a shared timeline that starts at min and uses
 * minutesHeight pixels per minute. bind stacks three children from top to bottom: a departure info
 * block covering min to departure, a VerticalRouteInfoView covering departure to arrival, and an
 * arrival info block covering arrival to max. onDraw then paints quarter-hour divider lines and a
 * red line at the current time, which moves each time the time Flowable emits. The Disposable
 * returned by bind owns that subscription, and the caller has to dispose it.
 */
package de.belsanex.busguide.routeselection.list.vertical

import solid.optional.Optional

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Route

import app.state.EmptyKind

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.math.ceil

import org.joda.time.DateTime
import org.joda.time.Minutes

class RouteColumnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Pixels per minute, shared with the other columns so that all rows line up.
     */
    private var minutesHeight = 0
    private var quarterCount = 0
    private val paint = Paint()
    /**
     * Start of the timeline; y = 0 in onDraw corresponds to this instant.
     */
    private var min = DateTime()
    private var currentTime = DateTime()
    private var currentTimePaint: Paint

    init {
        paint.color = ContextCompat.getColor(context, R.color.divider_color)
        paint.strokeWidth = resources.getDimension(R.dimen.stroke_width)
        paint.isAntiAlias = true
        // The copy keeps the stroke width and anti-aliasing of paint, so only the colour differs.
        currentTimePaint = Paint(paint)
        currentTimePaint.color = Color.RED
        // LinearLayout is a ViewGroup that skips onDraw by default; without this call no lines
        // would appear.
        setWillNotDraw(false)
    }

    private fun createArrivalInfo(route: Route): ArrivalInfoView {
        val view = ArrivalInfoView(context)
        view.bind(route)
        return view
    }

    private fun createDepartureInfo(route: Route): DepartureInfoView {
        val view = DepartureInfoView(context)
        view.bind(route)
        return view
    }

    fun bind(route: Route, quarterCount: Int, min: DateTime, max: DateTime, minutesHeight: Int, time: Flowable<EmptyKind>): Disposable {
        currentTime = DateTime()
        this.minutesHeight = minutesHeight
        this.quarterCount = quarterCount
        this.min = min
        removeAllViews()
        val partialRoutes = route.partialRoutes
        if (partialRoutes.isEmpty()) {
            // With no partial routes nothing is added and the returned value comes from Disposable.disposed()
            // instead of the time subscription.
            return Disposable.disposed()
        }
        // pixels per millisecond
        val minutesValue = minutesHeight / 60000f
        val departureDate = Optional.of(route.expectedDepartureDate).or(route.departureDate)?.time ?: 0L
        val arrivalDate = Optional.of(route.expectedArrivalDate).or(route.arrivalDate)?.time ?: 0L
        val departure = createDepartureInfo(route)
        // The height spans min to departure and is rounded up: with minutesHeight 4 and a
        // departure 30 min after min, 1,800,000 ms × 4/60000 gives 120 px.
        departure.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ceil((departureDate - min.millis) * minutesValue).toInt())
        addView(departure)
        val verticalRouteInfoView = VerticalRouteInfoView(context)
        // The route bar spans departure to arrival; ceil on each of the three heights can make the
        // column a few pixels taller than max − min.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ceil((arrivalDate - departureDate) * minutesValue).toInt())
        verticalRouteInfoView.layoutParams = layoutParams
        // Receives pixels per millisecond so that each partial route is sized by its own duration.
        verticalRouteInfoView.bind(partialRoutes, minutesValue)
        addView(verticalRouteInfoView)
        val arrivalInfoView: ArrivalInfoView = createArrivalInfo(route)
        // Fills the rest of the timeline below the arrival, up to max.
        arrivalInfoView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ceil(minutesValue * (max.millis - arrivalDate)).toInt())
        addView(arrivalInfoView)
        // Each emission refreshes currentTime and triggers onDraw, so the marker follows the
        // clock.
        return time.subscribe { currentTime = DateTime(); invalidate() }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // quarter-hour divider lines
        val quarterHeight = minutesHeight * 15
        // The loop starts at 1 so no line sits on the top edge: quarterCount 8 and minutesHeight 4
        // give seven lines at 60, 120, … 420 px.
        for (quarter in 1 until quarterCount) {
            val y = quarterHeight.toFloat() * quarter
            canvas?.drawLine(0f, y, width.toFloat(), y, paint)
        }
        // current time marker
        val currentY: Float = minutesHeight * Minutes.minutesBetween(min, currentTime).minutes.toFloat()
        canvas?.drawLine(0f, currentY, width.toFloat(), currentY, currentTimePaint)
    }
}
