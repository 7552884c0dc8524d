/*
 * Keeps an optional SwipeRefreshLayout and drives its spinner. bind stores the layout and connects
 * its pull gesture to a callback, while showLoading and stopRefreshing do nothing until bind has
 * been called.
 */
package de.belsanex.busguide.core.widgets

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.belsanex.busguide.R

import solid.optional.Optional

class SwipeRefreshLayoutExtension {

    private var layoutOptional: Optional<SwipeRefreshLayout> = Optional.empty()

    fun bind(swipeRefreshLayout: SwipeRefreshLayout, onRefresh: () -> Unit) {
        layoutOptional = Optional.of(swipeRefreshLayout)

        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main_color)
            setOnRefreshListener {
                // Turns the spinner on before the callback runs; the caller ends it with
                // stopRefreshing.
                showLoading(true)
                onRefresh.invoke()
            }
        }
    }

    fun showLoading(loading: Boolean) {
        if (layoutOptional.isPresent) {
            layoutOptional.get().isRefreshing = loading
        }
    }

    fun stopRefreshing() {
        showLoading(false)
    }

}
