/*
 * Shows the sub-tickets of one multi-ticket in a RecyclerView, split into an active section and an
 * expired section. setData sorts the tickets by validity at the current date into headers,
 * optional empty-state notes and ticket rows, then submits that list. getItemViewType maps each
 * row kind to a layout id, onCreateViewHolder inflates that layout into the matching binding, and
 * onBindViewHolder fills it. Tapping a ticket row passes its ticket to onClick.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.databinding.ListItemTicketInfoBinding
import de.torvero.ticketing.databinding.TafListItemTicketBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.isValid

class MultiTicketDetailAdapter(val onClick: (VrrTicket) -> Unit) :
    ListAdapter<MultiTicketDetailAdapter.ViewModel, MultiTicketDetailAdapter.ViewHolder>(
        MultiTicketDetailAdapter.DiffCallback()
    ) {

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is full equality, so a row whose data changes is treated as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        data class Item(val vrrTicket: VrrTicket) : ViewModel()
        data class Header(@StringRes val stringRes: Int) : ViewModel()
        data class Info(@StringRes val stringRes: Int) : ViewModel()
    }

    private fun bindHeader(view: ListItemTicketHeaderBinding, item: ViewModel.Header) {
        view.header.text = view.root.resources.getString(item.stringRes)
    }

    private fun bindInfo(view: ListItemTicketInfoBinding, item: ViewModel.Info) {
        view.info.text = view.root.resources.getString(item.stringRes)
    }

    private fun bindTicket(view: TafListItemTicketBinding, vrrTicket: VrrTicket) {
        view.renderVrrTicketItem(vrrTicket)
        // INVISIBLE hides the price but keeps its space in the layout, unlike GONE.
        view.price.visibility = View.INVISIBLE
        view.root.setOnClickListener { onClick(vrrTicket) }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id serves as the view type, and onCreateViewHolder reads it back to
        // choose the layout and binding.
        return when (getItem(position)) {
            is ViewModel.Item -> R.layout.taf_list_item_ticket
            is ViewModel.Header -> R.layout.list_item_ticket_header
            is ViewModel.Info -> R.layout.list_item_ticket_info
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        // Binds only when the holder's binding matches the item type
        when {
            binding is ListItemTicketHeaderBinding && item is ViewModel.Header -> bindHeader(binding, item)
            binding is ListItemTicketInfoBinding && item is ViewModel.Info -> bindInfo(binding, item)
            binding is TafListItemTicketBinding && item is ViewModel.Item -> bindTicket(binding, item.vrrTicket)
        }
        // The explicit Unit makes the when above a statement, so it needs no else branch and
        // onBindViewHolder returns Unit.
        Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.taf_list_item_ticket -> ViewHolder(TafListItemTicketBinding.bind(parent.inflate(viewType)))
        R.layout.list_item_ticket_header -> ViewHolder(ListItemTicketHeaderBinding.bind(parent.inflate(viewType)))
        else -> ViewHolder(ListItemTicketInfoBinding.bind(parent.inflate(viewType)))
    }

    fun setData(vrrTicket: VrrTicket) {
        // A null devalue gives an empty list, so both sections then show only their header and
        // empty-state note.
        val vrrTickets = vrrTicket.devalue?.vrrTickets.orEmpty()
        // The date is read once so both filters test the same instant, and each ticket lands in
        // exactly one section.
        val currentDate = dateForNow()
        val activeTickets = vrrTickets.filter { it.isValid(currentDate) }.map { ViewModel.Item(it) }
        val expiredTickets = vrrTickets.filterNot { it.isValid(currentDate) }.map { ViewModel.Item(it) }
        // Each one-element info list is kept only when its section is empty. For example, two
        // valid tickets and no expired ones give active header, ticket, ticket, expired header,
        // expired info.
        submitList(
            listOf(ViewModel.Header(R.string.ticket_multi_ticket_active)) +
                listOf(ViewModel.Info(R.string.ticket_empty_active_multi_ticket))
                    .filter { activeTickets.isEmpty() } +
                activeTickets +
                listOf(ViewModel.Header(R.string.ticket_multi_ticket_expired)) +
                listOf(ViewModel.Info(R.string.ticket_empty_invalid_multi_ticket))
                    .filter { expiredTickets.isEmpty() } +
                expiredTickets
        )
    }
}
