/*
 * View helpers for hiding the soft keyboard and inflating a layout from a ViewGroup.
 */
package de.torvero.ticketing.kit.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes

/**
 * Does nothing if the context is null, no InputMethodManager is found, or the view is null.
 */
fun View?.hideKeyboard(context: Context?) {
    val imm: InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.let {
        this?.let { v ->
            it.hideSoftInputFromWindow(
                v.windowToken,
                0
            )
        }
    }
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false, so the view gets this group's layout params but is not added to it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
