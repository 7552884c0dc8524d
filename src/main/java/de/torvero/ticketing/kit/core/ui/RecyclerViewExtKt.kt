/*
 * Configures a RecyclerView as a vertical list with the default item animator, a divider from
 * R.drawable.divider_decoration and the given adapter, then returns the same view for chaining.
 */
package de.torvero.ticketing.kit.core.ui

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.torvero.ticketing.R

fun RecyclerView.init(
    context: Context?,
    listAdapter: RecyclerView.Adapter<*>,
): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    itemAnimator = DefaultItemAnimator()
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // A null context or an unresolved drawable throws NullPointerException through !!.
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.divider_decoration)!!
        setDrawable(drawable)
    }.also { addItemDecoration(it) }
    adapter = listAdapter

    return this
}
