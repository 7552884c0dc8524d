/*
 * Backs a RecyclerView of tappable one-line rows, each showing either a literal string or a string
 * resource and passing that same value to its own callback on tap. Rows are gathered once, through
 * the Builder block or a companion factory, into a list the adapter never changes.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the row at that position
 * to ViewHolder.bind, which picks the text and click handler by item kind.
 */
package de.belsanex.busguide.core.baseclasses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMoreInfoBinding

/**
 * The constructor is private, so a list can only come from the init-block constructor or the
 * companion factories, and it stays fixed afterwards.
 */
class StringListAdapter private constructor(private val items: List<Item>) : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    /**
     * Runs the block on a fresh Builder and takes its list, so rows appear in the order the block
     * calls text and id; an empty block gives zero rows.
     */
    constructor(init: Builder.() -> Unit) : this(Builder().apply(init).items)

    /**
     * Each kind keeps its own listener type, so a tap returns the raw string or the resource id
     * rather than the resolved text.
     */
    sealed class Item {
        data class Text(val title: String, val listener: (String) -> Unit) : Item()
        data class Id(val titleId: Int, val listener: (Int) -> Unit) : Item()
    }

    class Builder {
        val items = mutableListOf<Item>()

        fun text(title: String, listener: (String) -> Unit) {
            items.add(Item.Text(title, listener))
        }

        fun id(@StringRes titleId: Int, listener: (Int) -> Unit) {
            items.add(Item.Id(titleId, listener))
        }
    }

    companion object {
        /**
         * All rows share one listener; for example ["A","B"] gives two rows, and tapping the
         * second calls listener("B").
         */
        @JvmName("createWithStrings")
        fun createWithStrings(data: List<String>, listener: (String) -> Unit) = StringListAdapter(data.map { Item.Text(it, listener) })
        @JvmName("createWithIds")
        fun createWithIds(data: List<Int>, listener: (Int) -> Unit) = StringListAdapter(data.map { Item.Id(it, listener) })
    }

    inner class ViewHolder(val binding: ListItemMoreInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text and click listener are both reset on every bind, so a recycled row never keeps the
         * previous item's handler.
         */
        fun bind(item: StringListAdapter.Item) {
            when (item) {
                is Item.Id -> {
                    // The resource id is resolved to text at bind time.
                    binding.title.setText(item.titleId)
                    binding.root.setOnClickListener { item.listener(item.titleId) }
                }
                is Item.Text -> {
                    binding.title.text = item.title
                    binding.root.setOnClickListener { item.listener(item.title) }
                }
            }
        }
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StringListAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringListAdapter.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_more_info, parent, false)
        return ViewHolder(ListItemMoreInfoBinding.bind(v))
    }
}
