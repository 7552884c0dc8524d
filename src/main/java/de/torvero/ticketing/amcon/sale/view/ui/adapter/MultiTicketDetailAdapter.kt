/*
 * Turns one multi-ticket purchase into a sectioned list: an active section and an expired section,
 * each with a header, its child tickets, and an info row when the section is empty. setData builds
 * the rows and submits them to the ListAdapter. getItemViewType maps each row kind to a layout id,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Clicks on
 * ticket rows go to onClick.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.model.Ticket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.ui.util.isValid
import de.torvero.ticketing.databinding.ListItemTicketBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.databinding.ListItemTicketInfoBinding
import de.torvero.ticketing.kit.core.util.inflate

class MultiTicketDetailAdapter(val onClick: (PurchasedTicket) -> Unit) :
    ListAdapter<MultiTicketDetailAdapter.ViewModel, MultiTicketDetailAdapter.ViewHolder>(DiffCallback()) {

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Both checks use data-class equality. A row whose ticket changes is therefore treated as
         * one removal plus one insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
    }

    sealed class ViewModel {
        data class Item(val ticket: PurchasedTicket) : ViewModel()
        /**
         * Header and Info hold string resource ids, which are resolved only at bind time through
         * the row's resources.
         */
        data class Header(val stringRes: Int) : ViewModel()
        data class Info(val stringRes: Int) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can inflate straight
     * from viewType.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ViewModel.Item -> R.layout.list_item_ticket
        is ViewModel.Header -> R.layout.list_item_ticket_header
        is ViewModel.Info -> R.layout.list_item_ticket_info
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Both the binding and the item must match. A mismatch binds nothing, but the two always
        // agree because the view type comes from the same item.
        when {
            binding is ListItemTicketHeaderBinding && item is ViewModel.Header -> bindHeader(
                binding,
                item
            )
            binding is ListItemTicketBinding && item is ViewModel.Item -> bindTicket(
                binding,
                item.ticket
            )
            binding is ListItemTicketInfoBinding && item is ViewModel.Info -> bindInfo(
                binding,
                item
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.list_item_ticket -> ViewHolder(ListItemTicketBinding.bind(parent.inflate(viewType)))
        R.layout.list_item_ticket_header -> ViewHolder(ListItemTicketHeaderBinding.bind(parent.inflate(viewType)))
        else -> ViewHolder(ListItemTicketInfoBinding.bind(parent.inflate(viewType)))
    }

    private fun bindHeader(binding: ListItemTicketHeaderBinding, header: ViewModel.Header) {
        binding.header.text = binding.root.resources.getString(header.stringRes)
    }

    private fun bindInfo(binding: ListItemTicketInfoBinding, info: ViewModel.Info) {
        binding.info.text = binding.root.resources.getString(info.stringRes)
    }

    private fun bindTicket(binding: ListItemTicketBinding, ticket: PurchasedTicket) {
        binding.renderTicketItem(ticket)
        // The listener is reset on every bind, so a recycled row reports the ticket it currently
        // shows.
        binding.root.setOnClickListener { onClick(ticket) }
    }

    // Lists the valid child tickets under the active header and the rest under the expired header,
    // each section with an info row when it is empty.
    fun setData(ticket: PurchasedTicket) {
        val children = ticket.ticket.childTickets
        val today = dateForNow()
        // Each child is wrapped in a copy of the parent purchase with only ticket replaced, so the
        // other purchase fields are kept. Example: three children with one valid gives the rows
        // active header, item, expired header, item, item.
        val validTickets = children.filter { child -> child.isValid(today) }
            .map { child -> ViewModel.Item(ticket.copy(ticket = child)) }
        val invalidTickets = children.filter { child -> !child.isValid(today) }
            .map { child -> ViewModel.Item(ticket.copy(ticket = child)) }
        submitList(listOf(ViewModel.Header(R.string.ticket_multi_ticket_active)) +
            listOf(ViewModel.Info(R.string.ticket_empty_active_multi_ticket)).filter { validTickets.isEmpty() } +
            validTickets +
            listOf(ViewModel.Header(R.string.ticket_multi_ticket_expired)) +
            listOf(ViewModel.Info(R.string.ticket_empty_invalid_multi_ticket)).filter { invalidTickets.isEmpty() } +
            invalidTickets)
    }

}
