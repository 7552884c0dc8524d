/*
 * Shows an image decoded from a Base64 string and hides the view when the string is null.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

open class Base64ImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun generateBitmap(barcode: String?) {
        barcode?.let {
            // Malformed Base64 makes decode throw. Bytes that are not an image make
            // decodeByteArray return null, which clears the image.
            Base64.decode(barcode, Base64.DEFAULT).apply {
                setImageBitmap(BitmapFactory.decodeByteArray(this, 0, size))
            }
        }
    }

    /**
     * Null hides the view but keeps the previous bitmap, since generateBitmap skips null.
     */
    fun setContents(barcode: String?) {
        visibility = if (barcode == null) View.GONE else View.VISIBLE
        generateBitmap(barcode)
        adjustViewBounds = true
    }
}
