/*
 * Shows traffic reports in a RecyclerView, one row per report, and passes the tapped report to the
 * listener given to the constructor. The binding extension fills each row's icon, title, count
 * label and spoken description. DiffCallback lets ListAdapter match rows by line name.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemDisruptionBinding

internal class TrafficReportAdapter(
    private val listener: (TrafficReport) -> Unit
) : ListAdapter<TrafficReport, TrafficReportAdapter.ItemView>(DiffCallback()) {

    inner class ItemView(val binding: ListItemDisruptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficReportAdapter.ItemView {
        return ItemView(
            ListItemDisruptionBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_disruption, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: TrafficReportAdapter.ItemView, position: Int) =
        holder.binding.bind(getItem(position))

    fun ListItemDisruptionBinding.bind(report: TrafficReport) {
        transportImage.setType(report.type)

        title.text = report.lineName

        // A count of exactly 1 uses the singular format string. A count of 0, 2 or more uses the
        // plural one, so a count of 3 is formatted into the plural text.
        count.text = with(report.warningsCount) {
            if (this == 1) {
                root.resources.run {
                    String.format(getString(R.string.disruption_warning), this@with)
                }
            } else {
                root.resources.run {
                    String.format(getString(R.string.disruption_warnings), this@with)
                }
            }
        }

        // The singular spoken text takes no argument, while the plural one gets the count as a
        // format argument.
        val warningText = if (report.warningsCount == 1) {
            root.resources.getString(R.string.tts_disruption_warning)
        } else {
            root.resources.getString(R.string.tts_disruption_warnings, report.warningsCount)
        }

        transportImage.contentDescription =
            String.format(
                "%s %s",
                report.lineName,
                warningText
            )

        // Each bind sets a new click listener that captures the current report, so a recycled row
        // reports its current item, not an earlier one.
        root.setOnClickListener { listener(report) }
    }

    private class DiffCallback : DiffUtil.ItemCallback<TrafficReport>() {

        /**
         * Two reports with the same line name count as the same row, even if their counts differ.
         */
        override fun areItemsTheSame(
            old: TrafficReport,
            `new`: TrafficReport
        ): Boolean = old.lineName == `new`.lineName

        /**
         * This uses data-class equality, so a change in any of the four fields rebinds the row.
         */
        override fun areContentsTheSame(
            old: TrafficReport,
            `new`: TrafficReport
        ): Boolean = old == `new`
    }
}
