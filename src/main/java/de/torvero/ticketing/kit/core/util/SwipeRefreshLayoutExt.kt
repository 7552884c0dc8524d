/*
 * Keeps one bound SwipeRefreshLayout so its spinner can be driven later from loading state. bind
 * must run first, otherwise showLoading does nothing.
 */
package de.torvero.ticketing.kit.core.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.torvero.ticketing.R

import solid.optional.Optional

class SwipeRefreshLayoutExt {

    private var layoutOptional: Optional<SwipeRefreshLayout> = Optional.empty()

    fun bind(swipeRefreshLayout: SwipeRefreshLayout, onRefresh: () -> Unit) {
        layoutOptional = Optional.of(swipeRefreshLayout)

        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main_color)
            // A user pull shows the spinner before calling onRefresh. The spinner stays until
            // showLoading(false) is called.
            setOnRefreshListener {
                showLoading(true)
                onRefresh()
            }
        }
    }

    fun showLoading(loading: Boolean) {
        if (layoutOptional.isPresent) {
            layoutOptional.get().isRefreshing = loading
        }
    }
}
