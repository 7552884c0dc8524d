/*
 * Custom view that draws a filled circle with a white minus or plus sign as the add or delete
 * control beside a route stop. setType chooses the sign, the fill colour and where the circle sits
 * vertically, then triggers a redraw. Until setType is called, the type is DESTINATION and the
 * fill colour is unset.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.belsanex.busguide.R

class EditIntermediateButton : View {

    private var type: Type = Type.DESTINATION

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        bgPaint.style = Paint.Style.FILL
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        // drawLine takes the thickness of both sign bars from this stroke width.
        textPaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.add_button_stroke).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = resources.getDimensionPixelSize(R.dimen.route_station_radius).toFloat()
        val singleLine = resources.getDimensionPixelSize(R.dimen.padding_5).toFloat()

        val centerX = measuredWidth / 2
        // DEPARTURE centres the circle on the bottom edge and DESTINATION on the top edge, so only
        // half of it shows; INTERMEDIATE centres it vertically.
        val centerY = when (type) {
            Type.DEPARTURE -> {
                measuredHeight
            }
            Type.DESTINATION -> {
                0
            }
            Type.INTERMEDIATE -> {
                measuredHeight / 2
            }
        }

        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, bgPaint)
        canvas.drawLine(centerX - singleLine, centerY.toFloat(), centerX + singleLine, centerY.toFloat(), textPaint)
        // Only the add types get the vertical bar that turns the minus into a plus; INTERMEDIATE
        // keeps a minus to match its delete colour.
        if (Type.INTERMEDIATE != type) {
            canvas.drawLine(centerX.toFloat(), centerY - singleLine, centerX.toFloat(), centerY + singleLine, textPaint)
        }
    }

    fun setType(type: Type) {
        this.type = type
        bgPaint.color = ContextCompat.getColor(context, when (type) {
            Type.INTERMEDIATE -> {
                R.color.delete_button_normal
            }
            else -> {
                R.color.add_intermediate_button
            }
        })
        // Makes onDraw run again with the new anchor, sign and colour.
        invalidate()
    }

    enum class Type {
        DEPARTURE,
        INTERMEDIATE,
        DESTINATION
    }
}
