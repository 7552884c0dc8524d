/*
 * Top-level helpers that turn a RecyclerView into the standard tappable string list. Each public
 * variant builds a StringListAdapter its own way (a builder block, plain strings or resource ids)
 * and passes it to the private setup function. That function installs a vertical linear layout, a
 * divider and header/footer decorations, and then sets the adapter.
 */
@file:JvmName("StringListAdapterKt")

package de.belsanex.busguide.core.baseclasses

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import recycler.decoration.header.builder.HeaderDecoration

import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.DividerItemDecoration

fun defaultStringListRecycler(recyclerView: RecyclerView, init: StringListAdapter.Builder.() -> Unit) =
    defaultStringListRecycler(recyclerView, StringListAdapter(init))

@JvmName("defaultStringListRecyclerWithStrings")
fun defaultStringListRecyclerWithStrings(recyclerView: RecyclerView, data: List<String>, listener: (String) -> Unit) =
    defaultStringListRecycler(recyclerView, StringListAdapter.createWithStrings(data, listener))

@JvmName("defaultStringListRecyclerWithIds")
fun defaultStringListRecyclerWithIds(recyclerView: RecyclerView, data: List<Int>, listener: (Int) -> Unit) = defaultStringListRecycler(recyclerView, StringListAdapter.createWithIds(data, listener))


/**
 * Decorations are added on each call, so calling this twice on the same RecyclerView stacks a
 * second divider and a second header.
 */
private fun defaultStringListRecycler(recyclerView: RecyclerView, adapter: StringListAdapter) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
    // The same drawable is used as both header and footer.
    recyclerView.addItemDecoration(HeaderDecoration.from(recyclerView.context).drawable(R.drawable.list_header).footer(R.drawable.list_header).build())

    recyclerView.adapter = adapter
}
