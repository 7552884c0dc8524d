/*
 * Custom view that draws one station row of a vertical route line: a segment from the top to the
 * center, a segment from below the marker to the bottom, and a marker whose shape depends on the
 * type. Each constructor calls initConfig, which reads sizes and colors from resources once, and
 * setType picks the fill color and asks for a redraw. Departure rows draw the lower segment and an
 * outlined, filled circle. Destination rows draw the upper segment and a filled circle.
 * Intermediate rows draw both segments and no circle.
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

class RouteLine : View {

    enum class Type {
        DEPARTURE,
        INTERMEDIATE,
        DESTINATION
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Stays DEPARTURE until setType is called, so an unconfigured view draws a departure marker
     * with the Paint's default color.
     */
    private var type = Type.DEPARTURE

    private var bitmap: Bitmap? = null

    private var radius = 0f
    /**
     * Outline radius, inset by half the connecting line width. For example, a radius of 12 px and
     * a line width of 4 px give 10 px.
     */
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
        radius = resources.getDimensionPixelSize(R.dimen.route_station_radius).toFloat()
        radiusStroke = radius - resources.getDimension(R.dimen.intermediate_station_line_width) / 2
        paint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimension(R.dimen.route_station_stroke)
        strokePaint.color = ContextCompat.getColor(context, R.color.search_route_stroke_line)
        linePaint.color = ContextCompat.getColor(context, R.color.search_route_line)
        linePaint.strokeWidth = resources.getDimension(R.dimen.intermediate_station_line_width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Halves by shifting, which rounds down, so an odd height of 41 gives centerY 20.
        val centerX = measuredWidth shr 1
        val centerY = measuredHeight shr 1

        if (Type.DEPARTURE != type) {
            canvas.drawLine(centerX.toFloat(), 0f, centerX.toFloat(), centerY.toFloat(), linePaint)
        }

        if (Type.DESTINATION != type) {
            // The lower segment starts at centerY plus radius, so it begins at the marker's bottom
            // edge instead of running through it.
            canvas.drawLine(centerX.toFloat(), centerY.toFloat() + radius, centerX.toFloat(), measuredHeight.toFloat(), linePaint)
        }

        if (Type.DEPARTURE == type) {
            // The outline is drawn before the fill, so the filled circle covers the part of the
            // ring inside radius, and only the outer edge of the stroke stays visible.
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radiusStroke, strokePaint)
        }

        if (Type.DEPARTURE == type) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, paint)
        }

        if (Type.DESTINATION == type) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, paint)
        }
    }

    fun setType(type: Type) {
        this.type = type

        // INTERMEDIATE keeps whatever fill color was set before, and onDraw draws no filled circle
        // for that type.
        if (Type.DEPARTURE == type) {
            paint.color = ContextCompat.getColor(context, R.color.search_route_line_departure)
        } else if (Type.DESTINATION == type) {
            paint.color = ContextCompat.getColor(context, R.color.search_route_line_destination)
        }

        // Schedules onDraw so the new type appears; without this call the old shape stays until
        // some other redraw.
        invalidate()
    }
}
