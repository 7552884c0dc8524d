/*
 * Shows reports in a RecyclerView list, one row per report with its title and formatted date, and
 * passes a report to the listener when its row is tapped. Lists given to submitList are diffed by
 * DiffCallback. onCreateViewHolder inflates the row binding, and onBindViewHolder hands that
 * binding and the current item to bind.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemHeagDisruptionBinding
import de.belsanex.busguide.trafficinfo.disruption.toDisplayFormat

class HeagTrafficReportAdapter(private val listener: (HeagTrafficReport) -> Unit) : ListAdapter<HeagTrafficReport, HeagTrafficReportAdapter.ItemView>(DiffCallback()) {
    inner class ItemView(val binding: ListItemHeagDisruptionBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<HeagTrafficReport>() {
        /**
         * Items match by title alone, so two reports with equal titles count as the same row and
         * only areContentsTheSame decides whether it is redrawn.
         */
        override fun areItemsTheSame(old: HeagTrafficReport, new: HeagTrafficReport) = old.title == new.title

        /**
         * Data class equality compares all four fields, including the lines list element by
         * element.
         */
        override fun areContentsTheSame(old: HeagTrafficReport, new: HeagTrafficReport) = old == new
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val binding = ListItemHeagDisruptionBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_heag_disruption, parent, false))

        return ItemView(binding)
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) = bind(holder.binding, getItem(position))

    fun bind(binding: ListItemHeagDisruptionBinding, disruption: HeagTrafficReport) = with(binding) {
        title.text = disruption.title
        // A report without a date gets an empty date label rather than one left over from a
        // recycled row.
        date.text = if (disruption.date != null) HeagDateAdapter.fromJson(disruption.date).toDisplayFormat() else ""

        // The listener is set again on every bind, so a recycled row reports its current item.
        root.setOnClickListener {
            listener(disruption)
        }
    }
}
