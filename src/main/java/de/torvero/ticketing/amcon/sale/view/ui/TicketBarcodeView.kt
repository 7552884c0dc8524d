/*
 * Image view that renders its contents string into a square Aztec bitmap each time the property is
 * set.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.torvero.ticketing.amcon.sale.view.ui.util.toAztecCode

/**
 * Shows a ticket's barcode (the hex VDV barcode of the ticket) as a square Aztec code.
 */
class TicketBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var contents: String? = null
        set(value) {
            field = value
            // Two thirds of the screen width, so the code stays readable for a scanner.
            val size = resources.displayMetrics.widthPixels * 2 / 3
            // Example: on a 1080-pixel-wide screen the bitmap is 720 by 720; null clears the
            // image.
            setImageBitmap(value?.toAztecCode(size, size))
        }
}
