/*
 * Draws a vehicle marker: a white rounded label holding the line text, with a colored circle and
 * an icon bitmap at its left end. The constructor measures the text once and fixes the label size
 * and the text baseline, so draw only paints with precomputed values. getBitmap renders the
 * drawable into a new bitmap sized to the label, giving a static image of the marker.
 */
package de.belsanex.busguide.map.livevehicles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class VehicleLiveUpdateDrawable(
    private val makerRadius: Int,
    private val makerWidth: Int,
    private val bitmap: Bitmap,
    color: Int,
    private val line: String
) : Drawable() {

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
        // The text size is three quarters of the marker height, truncated to whole pixels; for
        // example, makerWidth 40 gives 30.
        textPaint.textSize = (makerWidth * 0.75).toInt().toFloat()
        textPaint.color = Color.BLACK

        val rect = Rect()
        textPaint.getTextBounds(line, 0, line.length, rect)

        rectPaint.isAntiAlias = true
        rectPaint.color = Color.WHITE
        rectPaint.style = Paint.Style.FILL
        rectF = RectF()
        rectF.left = 0f
        rectF.top = 0f
        rectF.bottom = makerWidth.toFloat()
        // The label width covers the circle area, the measured text width and 10 px of padding;
        // for example, width 40, radius 20 and text width 30 give 100.
        rectF.right = (makerWidth + makerRadius + rect.width() + 10).toFloat()

        // Baseline that vertically centers the text within the marker height
        y = (makerWidth - (makerWidth - rect.height()) / 2).toFloat()
    }

    override fun draw(canvas: Canvas) {

        // The label is drawn first so that the circle and then the icon paint over its left end.
        canvas.drawRoundRect(rectF, makerRadius.toFloat(), makerRadius.toFloat(), rectPaint)
        canvas.drawText(line, (makerWidth + textPadding).toFloat(), y, textPaint)
        canvas.drawCircle(makerRadius.toFloat(), makerRadius.toFloat(), makerRadius.toFloat(), paint)
        // The whole bitmap is scaled into the circle's bounding square.
        canvas.drawBitmap(bitmap, null, Rect(0, 0, makerRadius * 2, makerRadius * 2), bitmapPaint)
    }

    fun getBitmap(): Bitmap {
        // The width is the label's right edge and the height is makerWidth, so the output fits the
        // label exactly.
        val bitmap = Bitmap.createBitmap(rectF.right.toInt(), makerWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
