package de.belsanex.busguide.core.widgets

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.belsanex.busguide.R

import q.b.a

class SwipeRefreshLayoutExtension {

    /**
     * Starts empty, so showLoading before bind does nothing.
     */
    private var layoutOptional: a<SwipeRefreshLayout> = a.a()

    fun bind(swipeRefreshLayout: SwipeRefreshLayout, onRefresh: () -> Unit) {
        layoutOptional = a.f(swipeRefreshLayout)

        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main_color)
            setOnRefreshListener {
                // The spinner is set on explicitly before the callback, so the callback must call
                // stopRefreshing to hide it.
                showLoading(true)
                onRefresh.invoke()
            }
        }
    }

    fun showLoading(loading: Boolean) {
        if (layoutOptional.d()) {
            layoutOptional.b().isRefreshing = loading
        }
    }

    fun stopRefreshing() {
        showLoading(false)
    }

}
