/*
 * A view that draws a station circle centred in its bounds, with vertical segments above and below
 * it that connect to neighbouring stations. setColor picks which segments to skip and whether the
 * circle is filled, then invalidates so onDraw repaints. The flags and the paint are protected so
 * that subclasses can use them.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import de.belsanex.busguide.R

/**
 * Draws a station circle with connecting lines to the previous and next station.
 */
open class IntermediateStationLine : View {

    protected var departure = false
    protected var destination = false

    protected val paint = Paint()

    constructor(context: Context) : super(context) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initConfig()
    }

    private fun drawLine(canvas: Canvas) {
        val width = measuredWidth
        var height = measuredHeight

        val center = width / 2
        // Scales with the view width: a width of 60 gives a centre of 30 and a radius of 10.
        val radius = width / 6

        canvas.drawCircle(center.toFloat(), (height / 2).toFloat(), radius.toFloat(), paint)

        if (!departure) {
            // The segment starts 5 px above the top edge and stops at the circle's rim. The lower
            // segment mirrors it, running to 5 px past the bottom edge, so each segment reaches
            // the view border.
            canvas.drawLine(center.toFloat(), -5.toFloat(), center.toFloat(),
                    ((height / 2) - radius).toFloat(), paint)
        }

        if (!destination) {
            canvas.drawLine(center.toFloat(), (((height / 2) + radius).toFloat()), center.toFloat(),
                    (height + 5).toFloat(), paint)
        }
    }

    private fun initConfig() {
        paint.isAntiAlias = true
        // This width applies to both segments and to the outline of an unfilled circle.
        paint.strokeWidth = resources.getDimension(R.dimen.intermediate_station_line_width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
    }

    fun setColor(color: Int, departure: Boolean, destination: Boolean, arrived: Boolean) {
        this.departure = departure
        this.destination = destination
        paint.color = color
        // An arrived station is drawn as a filled disc, any other as a ring.
        paint.style = if (arrived) Paint.Style.FILL else Paint.Style.STROKE
        invalidate()
    }
}
