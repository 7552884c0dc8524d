/*
 * Draws a vertical line through the horizontal center of a LinearLayout, as thick as the transport
 * bar height, in a color set by setColor.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import de.belsanex.busguide.R

class BarViewVerticalBackgroundView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val linePaint by lazy { Paint() }
    private val paint by lazy { Paint() }

    init {
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = resources.getDimension(R.dimen.transport_bar_height)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // LinearLayout skips onDraw by default; without this the line would not appear.
        setWillNotDraw(false)
        val barMargin = resources.getDimensionPixelSize(R.dimen.transport_image_vertical_padding)
        setPadding(barMargin, 0, barMargin, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Spans the full height at width / 2, using integer division, so odd widths round the
        // center down.
        canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height.toFloat(), linePaint)
    }

    fun setColor(color: Int) {
        linePaint.color = color
        paint.color = color
        invalidate()
    }
}
