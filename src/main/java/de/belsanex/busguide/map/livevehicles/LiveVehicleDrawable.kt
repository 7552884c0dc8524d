/*
 * Draws a live vehicle marker as a white rounded pill with the line text, and a colored circle
 * holding the vehicle icon over its left end. All sizes are fixed once in init from makerWidth,
 * makerRadius and the measured text, so draw only replays them.
 */
package de.belsanex.busguide.map.livevehicles

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import de.belsanex.busguide.font.getTypeface

class LiveVehicleDrawable(context: Context, private val makerRadius: Int, private val makerWidth: Int, private val bitmap: Bitmap, color: Int, private val line: String) : Drawable() {
    private val rectPaint = Paint()
    private val paint = Paint()
    private val bitmapPaint = Paint()
    private val textPaint = Paint()
    private val textPadding = 10
    private val rectF: RectF
    private val y: Float

    init {
        paint.isAntiAlias = true
        paint.color = color

        bitmapPaint.isAntiAlias = true

        textPaint.isAntiAlias = true
        // The text is three quarters of the marker height, e.g. makerWidth 40 gives size 30.
        textPaint.textSize = (makerWidth * 0.75).toInt().toFloat()
        textPaint.color = Color.BLACK

        textPaint.typeface = getTypeface(context, "")

        val rect = Rect()
        textPaint.getTextBounds(line, 0, line.length, rect)

        rectPaint.isAntiAlias = true
        rectPaint.color = Color.WHITE
        rectPaint.style = Paint.Style.FILL
        rectF = RectF()
        rectF.left = 0f
        rectF.top = 0f

        rectF.bottom = makerWidth.toFloat()
        // With makerWidth 40, makerRadius 20 and text 30 wide, right is 40 + 20 + 30 + 10 = 100.
        rectF.right = (makerWidth + makerRadius + rect.width() + textPadding).toFloat()
        // This baseline centres the text using integer division: height 40 and text height 20 give
        // 40 - 10 = 30.
        y = (makerWidth - (makerWidth - rect.height()) / 2).toFloat()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rectF, makerRadius.toFloat(), makerRadius.toFloat(), rectPaint)
        canvas.drawText(line, (makerWidth + textPadding).toFloat(), y, textPaint)

        // The circle and icon are drawn after the pill so they cover its left end.
        canvas.drawCircle(makerRadius.toFloat(), makerRadius.toFloat(), makerRadius.toFloat(), paint)
        canvas.drawBitmap(bitmap, null, Rect(0, 0, makerRadius * 2, makerRadius * 2), bitmapPaint)
    }


    /**
     * The bitmap matches the pill size, which the renderer uses to anchor the marker on the
     * circle.
     */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(rectF.right.toInt(), makerWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        bounds = Rect(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    /**
     * Alpha and color filter affect only the circle paint.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
