/*
 * Shows a RecyclerView list of tariff zones, one row per ZoneConfig, and passes the tapped zone to
 * the onClick callback. setData wraps each zone in a ViewModel.Item and hands the list to
 * ListAdapter, which compares it with the current list using DiffCallback before onBindViewHolder
 * fills the rows.
 */
package de.torvero.ticketing.taf.option.view.zone

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemZoneBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

class TariffZoneListAdapter(
    val onClick: (zone: ZoneConfig) -> Unit
) : ListAdapter<TariffZoneListAdapter.ViewModel, TariffZoneListAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemZoneBinding.bind(parent.inflate(R.layout.list_item_zone)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticket = getItem(position)
        with(holder.binding) {
            // Item is the only subclass of the sealed ViewModel, so this when covers every case.
            when (ticket) {
                is ViewModel.Item -> bindTicket(this, ticket.zone)
            }
        }
    }

    fun setData(list: List<ZoneConfig>) {
        // submitList replaces the whole list, so calling setData again shows only the new zones.
        list.map { ViewModel.Item(it) }.let { submitList(it) }
    }

    private fun bindTicket(view: ListItemZoneBinding, zone: ZoneConfig) {
        view.apply {
            title.text = zone.name
            // The listener is set again on every bind, so a recycled row reports the zone it shows
            // now, not the one it showed before.
            root.setOnClickListener { onClick(zone) }
        }
    }

    class ViewHolder(val binding: ListItemZoneBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        data class Item(val zone: ZoneConfig) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is full equality of Item, which uses the zone's equals, so a zone whose fields
         * change counts as a removed row and a new row, not as an updated row.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return old == new
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return old == new
        }
    }
}
