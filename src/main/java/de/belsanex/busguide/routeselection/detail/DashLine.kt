/*
 * Draws evenly spaced dots along the view's length, vertically by default or horizontally after
 * setVertical(false). When destination is set, the last dot is replaced by a scaled destination
 * icon. setColor and setVertical only store state and invalidate, and onDraw reads that state on
 * the next draw. Until setColor is called, the dots are drawn with a default Paint.
 */
package de.belsanex.busguide.routeselection.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.belsanex.busguide.R

/**
 * Draws a line of dots, optionally ending with a destination marker.
 */
class DashLine : AppCompatImageView {

    /**
     * Decoded once per view; onDraw creates a scaled copy of it on every draw that shows the
     * destination.
     */
    private val originalBitmap: Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_destination_24dp)

    private var vertical = true

    private var radius = resources.getDimensionPixelSize(R.dimen.dot_size)
    private val distance = resources.getDimensionPixelSize(R.dimen.dot_distance_size)
    private val destinationRadius = resources.getDimensionPixelSize(R.dimen.destination_dot_size)
    private val destinationPaddingBottom = resources.getDimensionPixelSize(R.dimen.destination_padding_bottom)

    private var destination = false

    private val paint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In horizontal mode the two sides are swapped, so the dot-counting below always walks
        // along the long axis.
        val width = if (vertical) measuredWidth else measuredHeight
        var height = if (vertical) measuredHeight else measuredWidth

        val center = width / 2
        val diameter = radius * 2
        val dotSize = diameter + distance

        // Reserves room at the end of the line before dots are counted.
        if (destination) height -= destinationPaddingBottom

        var dotCount = 0
        // Each dot takes diameter plus distance. With radius 4, distance 6 and height 40, the
        // height goes 40, 26, 12, -2, which gives 3 dots at positions 4, 18 and 32.
        while (height > diameter) {
            dotCount++
            height -= diameter + distance
        }

        if (dotCount > 0) {
            for (i in 0 until dotCount) {
                val pos = i * dotSize + radius
                if (destination && i == dotCount - 1) {
                    val bitmap = Bitmap.createScaledBitmap(originalBitmap,
                            destinationRadius * 2, destinationRadius * 2, false)
                    // The vertical offset works out to pos - radius, so the icon's top edge lines
                    // up with the top of the dot it replaces. It is centred on the cross axis.
                    canvas.drawBitmap(bitmap, (center - destinationRadius).toFloat(),
                            (pos + (destinationRadius - radius) - destinationRadius).toFloat(), paint)
                } else {
                    canvas.drawCircle(if (vertical) center.toFloat() else pos.toFloat(),
                            if (vertical) pos.toFloat() else center.toFloat(), radius.toFloat(),
                            paint)
                }
            }
        }
    }

    fun setColor(color: Int, destination: Boolean) {
        this.destination = destination

        paint.reset()
        paint.color = color

        paint.isAntiAlias = true

        // Tints the destination bitmap with the dot colour. SRC_ATOP keeps the bitmap's own
        // transparency.
        paint.colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_ATOP)

        invalidate()
    }

    fun setVertical(vertical: Boolean) {
        this.vertical = vertical

        invalidate()
    }
}
