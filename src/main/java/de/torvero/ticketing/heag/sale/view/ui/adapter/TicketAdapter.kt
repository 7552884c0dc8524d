/*
 * Shows tickets in a RecyclerView, one row per ticket. setData wraps each Ticket in a
 * ViewModel.Item and hands the list to ListAdapter, which diffs it against the previous list by
 * equality. Rows are inflated from list_item_ticket and filled by render, which reads the ticket's
 * first sale and the first entitlement's metadata of that sale. A tap on a row passes its Ticket
 * to the onClick callback given at construction.
 */
package de.torvero.ticketing.heag.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.ListItemTicketBinding
import de.torvero.ticketing.heag.product.domain.model.destinationStation
import de.torvero.ticketing.heag.product.domain.model.startStation
import de.torvero.ticketing.heag.product.domain.model.util.isEinzelfahrtschein
import de.torvero.ticketing.heag.product.domain.model.util.isValid
import de.torvero.ticketing.heag.product.domain.model.util.isZeitkarte
import de.torvero.ticketing.heag.product.domain.model.util.price
import de.torvero.ticketing.heag.product.domain.model.util.priceLevel
import de.torvero.ticketing.heag.product.domain.model.util.purchaseDate
import de.torvero.ticketing.heag.product.domain.model.util.validInFuture
import de.torvero.ticketing.heag.product.domain.model.util.validity
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.kit.core.util.inflate

internal class TicketAdapter(
  val onClick: (Ticket) -> Unit
) : ListAdapter<TicketAdapter.ViewModel, TicketAdapter.ViewHolder>(DiffCallback()) {
  
  fun setData(tickets: List<Ticket>) {
    // The list is presized to the ticket count; an empty input submits an empty list and clears
    // all rows.
    val newList = tickets.mapTo(ArrayList<ViewModel>(tickets.size)) { ViewModel.Item(it) }
    submitList(newList)
  }
  
  /**
   * The when is exhaustive over the sealed ViewModel, so adding a subtype forces a new branch
   * here.
   */
  override fun getItemViewType(position: Int) = when (getItem(position)) {
    is ViewModel.Item -> R.layout.list_item_ticket
  }
  
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding
    val model = getItem(position)
    // With a single view type both checks hold for every row; a mismatch would leave the row
    // unbound.
    if (binding is ListItemTicketBinding && model is ViewModel.Item) {
      bindItem(binding, model)
    }
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // viewType is not consulted: every holder gets the ticket binding.
    return ViewHolder(ListItemTicketBinding.bind(parent.inflate(R.layout.list_item_ticket)))
  }
  
  private fun bindItem(view: ListItemTicketBinding, item: ViewModel.Item) {
    val ticket = item.ticket
    render(ticket, view)
    // The listener is set again on every bind, so a recycled row reports the ticket it now shows,
    // not an earlier one.
    view.root.setOnClickListener { onClick(ticket) }
  }
  
  private fun render(ticket: Ticket, view: ListItemTicketBinding) {
    // Only the first sale is shown; with no sales, name, stations and via are null and the
    // validity row stays visible.
    val sale = ticket.sales.firstOrNull()
    view.icon.setImageResource(
      if (ticket.isValid(now()))
        R.drawable.ic_ticket
      else
        R.drawable.ic_expired
    )
    view.name.text = sale?.name
    view.priceLevel.text = ticket.priceLevel(view.root.resources)
    view.purchasedDate.text = ticket.purchaseDate()
    view.validity.apply {
      val isZeitkarte = sale?.isZeitkarte() == true
      this.text = ticket.validity()
    }
    val metaData = sale?.entitlements
      ?.firstOrNull()
      ?.metaData
    view.start.text = metaData?.startStation()
    view.end.text = metaData?.destinationStation()
    view.via.text = metaData?.viaText
    // The via row is hidden when there is no metadata or its via text is null or empty.
    view.viaRow.visibility = if (metaData?.viaText.isNullOrEmpty()) GONE else VISIBLE
    view.validityView.visibility = if (sale?.isEinzelfahrtschein() == true) GONE else VISIBLE
    view.price.text = ticket.price()
    // When cancellationState.isValid() returns false, the error text becomes the canceled message.
    val isCancelled = ticket.cancellationState.isValid()
    if (!isCancelled) {
      view.error.text = view.root.resources.getString(R.string.ticket_status_canceled)
    }
    // A ticket valid in the future always shows the error view with its own message, overriding
    // the canceled text; otherwise the error view is visible exactly when
    // cancellationState.isValid() is false.
    if (ticket.validInFuture(now())) {
      view.error.visibility = VISIBLE
      view.error.text = view.root.resources.getString(R.string.ticket_valid_in_future)
    } else {
      view.error.visibility = if (isCancelled) GONE else VISIBLE
    }
    view.multiTicketIndicatorView.visibility = GONE
  }
  
  private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
    
    /**
     * Items match only when fully equal, so a ticket whose data changed is handled as a removal
     * plus an insert rather than an in-place update.
     */
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
  }
  
  inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
  
  sealed class ViewModel {
    
    data class Item(
      val ticket: Ticket
    ) : ViewModel()
  }
}
