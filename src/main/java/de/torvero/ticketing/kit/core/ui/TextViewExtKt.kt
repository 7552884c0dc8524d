/*
 * Renders an HTML string into a TextView and makes its links clickable.
 */
package de.torvero.ticketing.kit.core.ui

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.text.HtmlCompat

fun TextView.setHtml(content: String?) {
    // Null content leaves the current text and movement method unchanged.
    content?.let {
        text =
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        movementMethod = LinkMovementMethod.getInstance()
    }
}
