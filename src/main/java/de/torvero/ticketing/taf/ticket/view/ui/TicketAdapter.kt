/*
 * A RecyclerView adapter lists order tickets and can end the list with a footer row that triggers
 * loading more. setData wraps each ticket in a ViewModel entry and refreshes the whole list.
 * getItemViewType returns a layout resource id, which onCreateViewHolder then inflates and uses to
 * pick the binding class. onBindViewHolder checks the binding's type before passing it to
 * bindTicket or bindFooter, which attach the constructor's click callbacks.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemTicketFooterBinding
import de.torvero.ticketing.databinding.TafListItemTicketBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket

internal class TicketAdapter(
    val onTicketClick: (OrderTicket) -> Unit,
    val onLoadMoreClick: () -> Unit
) : RecyclerView.Adapter<TicketAdapter.ViewHolder>() {

    private var list: List<ViewModel> = listOf()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is ViewModel.Ticket -> R.layout.taf_list_item_ticket
        is ViewModel.Footer -> R.layout.list_item_ticket_footer
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (val model = list[position]) {
            is ViewModel.Ticket -> if (binding is TafListItemTicketBinding) {
                bindTicket(binding, model)
            }
            is ViewModel.Footer -> if (binding is ListItemTicketFooterBinding) {
                bindFooter(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the footer layout is built as a ticket row.
        return if (viewType == R.layout.list_item_ticket_footer) {
            ViewHolder(ListItemTicketFooterBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(TafListItemTicketBinding.bind(parent.inflate(viewType)))
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * For example, three tickets with isValid false give four entries, with the footer last; the
     * whole list is replaced and every row is redrawn.
     */
    fun setData(tickets: List<OrderTicket>, isValid: Boolean) {
        // The footer entry is appended only when isValid is false
        list = tickets
            .map(ViewModel::Ticket) + listOf(ViewModel.Footer).filter { !isValid }
        notifyDataSetChanged()
    }

    sealed class ViewModel {
        data class Ticket(val ticket: OrderTicket) : ViewModel()
        object Footer : ViewModel()
    }

    private fun bindTicket(holder: TafListItemTicketBinding, item: ViewModel.Ticket) {
        // Each non-null ticket part renders into the same row, so a ticket holding both parts
        // renders both.
        item.ticket.vrrTicket?.let { holder.renderVrrTicketItem(it,) }
        item.ticket.bikeBoxTicket?.let { holder.renderBikeBoxTicketItem(it,) }
        // Binding the row again replaces this listener, so a click always reports the ticket bound
        // most recently.
        holder.root.setOnClickListener { onTicketClick(item.ticket) }
    }

    private fun bindFooter(holder: ListItemTicketFooterBinding) {
        holder.root.setOnClickListener { onLoadMoreClick() }
    }
}
