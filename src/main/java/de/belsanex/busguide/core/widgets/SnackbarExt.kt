/*
 * Styles a Snackbar's message as white text of up to five lines and returns the same Snackbar for
 * chaining.
 */
package de.belsanex.busguide.core.widgets

import android.graphics.Color
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import de.belsanex.busguide.R

fun Snackbar.init(): Snackbar {
    (view.findViewById<TextView>(R.id.snackbar_text)).apply {
        setTextColor(Color.WHITE)
        maxLines = 5
    }
    return this
}
