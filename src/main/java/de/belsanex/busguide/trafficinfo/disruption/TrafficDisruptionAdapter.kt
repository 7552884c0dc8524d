/*
 * Shows disruptions in a RecyclerView list through a ListAdapter, which diffs each submitted list
 * with DiffCallback: items count as the same when their titles match, and as unchanged when all
 * fields are equal. Each row shows the formatted date and the title, and a tap passes that row's
 * disruption to listener.
 */
package de.belsanex.busguide.trafficinfo.disruption

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemHeagDisruptionBinding

class TrafficDisruptionAdapter(
        private val listener: (TrafficDisruption) -> Unit
) : ListAdapter<TrafficDisruption, TrafficDisruptionAdapter.ItemView>(DiffCallback()) {

    fun bind(binding: ListItemHeagDisruptionBinding, disruption: TrafficDisruption) {
        // A null pubDate gives an empty date text.
        binding.date.text = disruption.pubDate.toDisplayFormat()
        binding.title.text = disruption.title
        binding.root.setOnClickListener { listener(disruption) }
    }

    inner class ItemView(val binding: ListItemHeagDisruptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        val each = holder.binding
        val item = getItem(position)
        bind(each, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_heag_disruption, parent, false)
        return ItemView(ListItemHeagDisruptionBinding.bind(view))
    }

    private class DiffCallback : DiffUtil.ItemCallback<TrafficDisruption>() {

        override fun areContentsTheSame(oldItem: TrafficDisruption, newItem: TrafficDisruption): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TrafficDisruption, newItem: TrafficDisruption): Boolean {
            // Two disruptions with the same title are treated as one item, so a changed
            // description or date shows as an update to that row.
            return oldItem.title == newItem.title
        }
    }
}
