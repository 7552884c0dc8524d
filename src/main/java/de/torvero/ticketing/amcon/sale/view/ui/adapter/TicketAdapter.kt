/*
 * Lists purchased tickets in a RecyclerView that uses one layout for every row, and reports a tap
 * on a row through onClick with that row's ticket. setData replaces the list through submitList,
 * and DiffUtil compares entries by equality to decide which rows change.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.databinding.ListItemTicketBinding
import de.torvero.ticketing.kit.core.util.inflate

class TicketAdapter(
    val onClick: (ticket: PurchasedTicket) -> Unit,
) : ListAdapter<PurchasedTicket, TicketAdapter.ViewHolder>(DiffCallback()) {

    private var validTickets: Boolean = false

    /**
     * The click listener is set again on each bind and captures the item at this position, so a
     * recycled row reports the ticket it currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.let {
            if (it is ListItemTicketBinding) {
                it.renderTicketItem(item)
                it.root.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }

    /**
     * viewType is ignored because every row uses list_item_ticket.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemTicketBinding.bind(
                parent.inflate(R.layout.list_item_ticket)
            )
        )
    }

    fun setData(validTickets: Boolean, tickets: List<PurchasedTicket>) {
        this.validTickets = validTickets
        submitList(tickets)
    }

    private class DiffCallback : DiffUtil.ItemCallback<PurchasedTicket>() {
        /**
         * Identity is full equality, so a ticket whose data changes is treated as a removed row
         * plus a new one.
         */
        override fun areItemsTheSame(oldItem: PurchasedTicket, newItem: PurchasedTicket): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PurchasedTicket,
            newItem: PurchasedTicket,
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
