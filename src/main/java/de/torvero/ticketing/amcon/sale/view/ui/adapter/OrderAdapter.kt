/*
 * Shows an order as a RecyclerView list whose first row is a fixed placeholder and whose other
 * rows each describe one purchased ticket. setData builds the rows from an order and one optional
 * devalue request shared by every ticket row, then submits them so DiffUtil works out the changes.
 * Layout resource ids serve as view types, so getItemViewType and onCreateViewHolder must agree on
 * them. Ticket rows pass link clicks and counter presses to the constructor callbacks.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.view.ui.util.priceFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.priceLevelFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.validityFormat
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.databinding.ListItemShoppingCartBinding
import de.torvero.ticketing.kit.core.util.inflate
import solid.optional.Optional

class OrderAdapter(
    val onClick: (String) -> Unit,
    val onIncrease: () -> Unit,
    val onDecrease: () -> Unit
) : ListAdapter<OrderAdapter.ViewModel, OrderAdapter.ViewHolder>(DiffCallback()) {

    private fun bindTicket(
        holder: ListItemShoppingCartBinding,
        item: ViewModel.Item) {
        val ticket = item.ticket.ticket
        val product = item.ticket.product

        holder.title.text = product?.ticketText
        holder.priceLevel.text = ticket.priceLevelFormat(holder.root.resources)
        holder.price.text = ticket.priceFormat()
        holder.description.text = product?.info2
        holder.info.text = product?.info1
        holder.validity.text = ticket.validityFormat(holder.root.resources)
        // isNullOrEmpty is true for a null link, so the link stays hidden when the product is
        // missing as well as when its link is empty.
        holder.link.isGone = product?.link.isNullOrEmpty()
        holder.link.setOnClickListener { onClick(product?.link ?: "") }
        holder.devalueLayout.isVisible = ticket.isMultiTicket

        holder.counter.max = ticket.ticketsRemaining
        // When no request is present, the count views are left as they were.
        item.devalueRequest.ifPresent { request ->
            holder.count.text = request.amountValidating.toString()
            holder.counter.count = request.amountValidating
        }
        // The callbacks get no ticket or position, so every ticket row triggers the same increase
        // and decrease actions.
        holder.counter.onIncrease = { onIncrease() }
        holder.counter.onDecrease = { onDecrease() }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ViewModel.Item -> R.layout.list_item_shopping_cart
            is ViewModel.DummyPlaceHolder -> R.layout.list_item_dummy_place
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Placeholder rows, and any binding and item that do not match, are left unbound.
        if (binding is ListItemShoppingCartBinding && item is ViewModel.Item) bindTicket(binding, item)
    }

    /**
     * The view type is the layout id and is inflated directly; any type other than the shopping
     * cart layout gets the placeholder binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == R.layout.list_item_shopping_cart) {
        ViewHolder(ListItemShoppingCartBinding.bind(parent.inflate(viewType)))
    } else ViewHolder(ListItemDummyPlaceBinding.bind(parent.inflate(viewType)))

    fun setData(pair: Pair<Order, Optional<DevalueRequest>>) {
        // The placeholder row always comes first, followed by one row per purchased ticket.
        val list = listOf<ViewModel>(ViewModel.DummyPlaceHolder) +
            pair.first.purchasedTickets.map { ticket ->
                ViewModel.Item(ticket, pair.second)
            }
        this.submitList(list)
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(
            old: ViewModel,
            model: ViewModel
        ): Boolean {
            // Ticket rows count as the same row when their purchased tickets are equal; the
            // placeholder is a single object, so it only matches itself.
            return if (old is ViewModel.Item && model is ViewModel.Item) old.ticket == model.ticket else old == model
        }
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            old: ViewModel,
            model: ViewModel
        ): Boolean {
            // The shared request is compared too, so a new request marks every ticket row as
            // changed.
            return if (old is ViewModel.Item && model is ViewModel.Item) old.ticket == model.ticket && old.devalueRequest == model.devalueRequest else old == model
        }
        /**
         * A non-null payload for ticket rows lets the default item animator rebind the existing
         * holder in place instead of cross-fading to a new one.
         */
        override fun getChangePayload(old: ViewModel, model: ViewModel) = if (old is ViewModel.Item && model is ViewModel.Item) Unit else null
    }

    /**
     * Being sealed lets the when in getItemViewType cover both cases without an else branch.
     */
    sealed class ViewModel {
        data class Item(
            val ticket: PurchasedTicket,
            val devalueRequest: Optional<DevalueRequest>
        ) : ViewModel()
        object DummyPlaceHolder : ViewModel()
    }
}
