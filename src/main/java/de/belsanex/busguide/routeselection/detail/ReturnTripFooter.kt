/*
 * A FrameLayout that inflates its own layout and exposes only the button's click.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.belsanex.busguide.databinding.ReturnTripFooterBinding

/**
 * Last row of the route detail list: a button that plans the return trip.
 */
class ReturnTripFooter(context: Context) : FrameLayout(context) {

    /**
     * Passing this as the parent adds the layout's views directly to this FrameLayout during
     * construction.
     */
    private val binding = ReturnTripFooterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call replaces the previous click listener.
     */
    fun setListener(listener: () -> Unit) {
        binding.button.setOnClickListener { listener() }
    }
}
