/*
 * Custom view that draws one station row of a trip's vertical line: connecting segments above and
 * below the center and a circular station marker. Unlike RouteLine, setType gives every type its
 * own fill color. Departure and intermediate rows also get an outline ring drawn on top of the
 * fill, while destination rows keep only the upper segment. Each constructor calls initConfig to
 * read sizes and colors once.
 */
package de.belsanex.busguide.routeselection.search.v3.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import de.belsanex.busguide.R

class TripLine : View {

    enum class Type {
        DEPARTURE,
        INTERMEDIATE,
        DESTINATION
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Defaults to DEPARTURE, but the fill stays the Paint's default color until setType runs.
     */
    private var type = Type.DEPARTURE

    private lateinit var bitmap: Bitmap

    private var radius = 0f
    private var radiusStroke = 0f

    constructor(context: Context) : super(context) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initConfig()
    }

    private fun initConfig() {
        // Reads trip_station_radius, so trip markers can be sized apart from route markers, while
        // the line width and stroke width dimensions are shared with RouteLine.
        radius = resources.getDimensionPixelSize(R.dimen.trip_station_radius).toFloat()
        radiusStroke = radius - resources.getDimension(R.dimen.intermediate_station_line_width) / 2
        paint.style = Paint.Style.FILL
        linePaint.color = ContextCompat.getColor(context, R.color.search_route_line)
        linePaint.strokeWidth = resources.getDimension(R.dimen.intermediate_station_line_width)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimension(R.dimen.route_station_stroke)
        strokePaint.color = ContextCompat.getColor(context, R.color.search_route_stroke_line)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer shift halving, so an odd width of 25 gives centerX 12.
        val centerX = measuredWidth shr 1
        val centerY = measuredHeight shr 1

        if (Type.DEPARTURE != type) {
            canvas.drawLine(centerX.toFloat(), 0f, centerX.toFloat(), centerY.toFloat(), linePaint)
        }

        if (Type.DESTINATION != type) {
            // The lower segment begins at centerY plus radius, at the marker's bottom edge. The
            // upper segment ends at the center, under the marker.
            canvas.drawLine(centerX.toFloat(), centerY.toFloat() + radius, centerX.toFloat(), measuredHeight.toFloat(), linePaint)
        }

        // the destination bitmap is only drawn for one particular app flavor
        if (Type.DESTINATION == type && "transit-alpha" == "transit-beta") {
            val x = (measuredWidth - bitmap.width) shr 1
            val y = (measuredHeight - bitmap.height) shr 1
            canvas.drawBitmap(bitmap, x.toFloat(), y.toFloat(), null)
        } else {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, paint)
        }

        // The ring is drawn after the fill, so it sits on top of the filled circle. Its radius
        // lies inside radius, for example 10 px within 12 px, so it reads as an inner ring.
        if (Type.DESTINATION != type) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radiusStroke, strokePaint)
        }
    }

    fun setType(type: Type) {
        this.type = type

        // Every branch sets a color and the when covers all three types, so switching types never
        // leaves an earlier fill color behind.
        when (type) {
            Type.DEPARTURE -> paint.color = ContextCompat.getColor(context, R.color.search_route_line_departure)
            Type.INTERMEDIATE -> paint.color = ContextCompat.getColor(context, R.color.trip_intermediate_station)
            Type.DESTINATION -> paint.color = ContextCompat.getColor(context, R.color.search_route_line_destination)
        }

        // Schedules onDraw so the new type and color show at once.
        invalidate()
    }
}
