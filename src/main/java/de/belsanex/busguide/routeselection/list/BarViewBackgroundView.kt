/*
 * Draws the coloured bar of a route leg: a stroke across the vertical middle of the view and, for
 * the destination leg, a filled circle that ends at the right edge. setColor updates both paints
 * and the destination flag, then triggers a redraw.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import de.belsanex.busguide.R

class BarViewBackgroundView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val linePaint by lazy { Paint() }
    private val paint by lazy { Paint() }
    private var isDestination: Boolean = false
    private val radius: Float by lazy {
        resources.getDimension(R.dimen.transport_bar_destination_radius)
    }

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.transport_image_padding)
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.transport_image_padding)
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.transport_image_padding_top)

        linePaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.transport_bar_height)
        }

        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // A LinearLayout skips onDraw by default, and without this call the bar would never be
        // drawn.
        setWillNotDraw(false)
        setPadding(0, paddingVertical, paddingHorizontal, paddingVertical)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(),
                linePaint)

        if (isDestination) {
            // The centre sits one radius in from the right, so the circle touches the right edge;
            // for example, width 300 and radius 8 put the centre at x 292.
            canvas.drawCircle(width - radius, (height / 2).toFloat(), radius, paint)
        }
    }

    fun setColor(color: Int, isDestination: Boolean) {
        linePaint.color = color
        paint.color = color
        this.isDestination = isDestination
        invalidate()
    }
}
