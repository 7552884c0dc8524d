/*
 * Draws a row of square icons, one per ticket, each as wide as the view is high. setValues stores
 * the three counts and invalidates, and onDraw then lays out expired, devalued and available icons
 * in that order from the left edge, using drawables loaded once in init.
 */
package de.torvero.ticketing.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.ticketing.R

class MultiTicketIndicatorView : View {
    private var expiredDrawable: Drawable? = null
    private var devaluedDrawable: Drawable? = null
    private var availableDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private var expired = 0
    private var devalued = 0
    private var available = 0

    /**
     * Runs from each constructor after the property initializers, so the drawables are present
     * before any draw.
     */
    private fun init() {
        expiredDrawable = ContextCompat.getDrawable(context, R.drawable.ic_expired)
        devaluedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_devalued)
        availableDrawable = ContextCompat.getDrawable(context, R.drawable.ic_available)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One square icon per ticket in a row: expired first, then devalued, then available
        val height = height
        if (expired > 0) {
            for (i in 0 until expired) {
                // Slot i spans x from i*height to (i+1)*height; with height 40, expired 2,
                // devalued 1 and available 1, expired fills 0–40 and 40–80, devalued 80–120 and
                // available 120–160.
                expiredDrawable!!.setBounds(i * height, 0, (i + 1) * height, height)
                expiredDrawable!!.draw(canvas)
            }
        }
        // True only when devalued is positive; a zero or negative count draws nothing for that
        // group.
        if (expired < expired + devalued) {
            for (i in expired until expired + devalued) {
                devaluedDrawable!!.setBounds(i * height, 0, (i + 1) * height, height)
                devaluedDrawable!!.draw(canvas)
            }
        }
        if (expired + devalued < expired + devalued + available) {
            for (i in (expired + devalued) until (expired + devalued + available)) {
                availableDrawable!!.setBounds(i * height, 0, (i + 1) * height, height)
                availableDrawable!!.draw(canvas)
            }
        }
    }

    fun setValues(
        expired: Int,
        devalued: Int,
        available: Int
    ) {
        this.expired = expired
        this.devalued = devalued
        this.available = available

        // The counts are only stored here; the icons are redrawn on the next draw pass.
        invalidate()
    }
}
