/*
 * Turns a hex string into an Aztec barcode bitmap. It decodes the hex to bytes, maps them to a
 * string, encodes that with ZXing's AztecWriter, and paints each set module black. Any exception
 * or error along the way is logged through Timber and gives null.
 */
package de.torvero.ticketing.amcon.sale.view.ui.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter
import timber.log.Timber
import java.nio.charset.Charset

/**
 * Each pair of lowercase hex digits becomes one byte, high digit first, so "1f" gives (1 shl 4) or
 * 15 = 31. An odd length reads past the end and throws, which toAztecCode catches.
 */
private fun String.hexStringToByteArray(): ByteArray {
    val len = this.length
    val data = ByteArray(len / 2)
    val chars = "0123456789abcdef".toCharArray()
    var i = 0
    while (i < len) {
        data[i / 2] = ((chars.indexOf(this[i]) shl 4) or (chars.indexOf(this[i + 1]))).toByte()
        i += 2
    }
    return data
}

fun String.toAztecCode(width: Int, height: Int): Bitmap? {
    val bitmap: Bitmap? = try {
        val value = this.hexStringToByteArray()
        // ISO-8859-1 maps every byte value 0 to 255 to exactly one character, so the raw bytes
        // reach the encoder unchanged.
        val aztecCode = String(value, Charset.forName("ISO-8859-1"))
        val aztec = AztecWriter().encode(
            aztecCode,
            BarcodeFormat.AZTEC,
            width, height
        )

        val bitWidth = aztec.width
        val bitHeight = aztec.height

        val bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888)
        // Here x walks rows and y walks columns, matching get(column, row). Modules that are not
        // set leave their pixel untouched.
        for (x in 0 until bitHeight) {
            for (y in 0 until bitWidth) {
                if (aztec.get(y, x)) {
                    bitmap.setPixel(y, x, Color.BLACK)
                }
            }
        }
        bitmap
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }
    return bitmap
}
