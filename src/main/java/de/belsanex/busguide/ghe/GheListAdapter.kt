/*
 * Adapts a fixed list of GheInfo entries to a RecyclerView. Each row inflates list_item_ghe and
 * shows the entry title. A tap anywhere on the row is forwarded to the supplied listener with that
 * entry.
 */
package de.belsanex.busguide.ghe

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemGheBinding
import de.belsanex.busguide.utils.inflate

class GheListAdapter(
    private val list: List<GheInfo>,
    private val listener: (GheInfo) -> Unit
) : RecyclerView.Adapter<GheListAdapter.ItemView>() {

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        bind(holder, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView =
        ItemView(parent.inflate(R.layout.list_item_ghe).let { ListItemGheBinding.bind(it) })

    override fun getItemCount(): Int = list.size

    /**
     * Each bind sets a new click listener that replaces the one from the row's previous entry, so
     * a recycled row reports the entry it now shows.
     */
    fun bind(holder: ItemView, info: GheInfo) {
        with(holder.binding) {
            title.text = info.title

            root.setOnClickListener {
                listener.invoke(info)
            }
        }
    }

    inner class ItemView(val binding: ListItemGheBinding) : RecyclerView.ViewHolder(binding.root)
}
