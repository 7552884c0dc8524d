/*
 * Draws a station marker as a filled circle inside a white ring, and can render itself into a
 * square ARGB bitmap.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The white ring is strokeRadius minus radius wide, so radius 6 with strokeRadius 8 gives a 2 px
 * ring. The whole marker fits only when bitmapWidth is at least twice strokeRadius.
 */
class RouteStationMarkerDrawable(color: Int, private val radius: Int, private val strokeRadius: Int, private val bitmapWidth: Int) : Drawable() {

    private val paint: Paint = Paint()
    private val stroke: Paint = Paint()

    /**
     * Alpha and the color filter change only the inner circle; the white ring keeps its own paint.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(strokeRadius.toFloat(), strokeRadius.toFloat(), strokeRadius.toFloat(), stroke)
        canvas.drawCircle(strokeRadius.toFloat(), strokeRadius.toFloat(), radius.toFloat(), paint)
    }

    val bitmap: Bitmap
        get() {
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bitmap
        }

    init {
        paint.isAntiAlias = true
        stroke.isAntiAlias = true
        stroke.color = Color.WHITE
        paint.color = color
    }
}
