/*
 * Shows a checkout summary in a RecyclerView: a header, the chosen payment method, a second
 * header, then one row per purchased ticket of an order. setData turns a payment, an order and an
 * optional devalue request into a flat list of ViewModel items and submits it, and ListAdapter
 * diffs it against the previous list with DiffCallback. getItemViewType maps each item kind to a
 * layout resource ID. onCreateViewHolder inflates that layout into the matching binding, and
 * onBindViewHolder fills the binding only when binding and item kinds agree. Taps on a ticket's
 * link go out through onClick.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.view.util.drawable
import de.torvero.ticketing.amcon.payment.view.util.title
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.view.ui.util.priceFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.priceLevelFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.validityFormat
import de.torvero.ticketing.databinding.ListItemPaymentConfigBinding
import de.torvero.ticketing.databinding.ListItemShoppingCartBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import solid.optional.Optional

/**
 * onClick receives a ticket product's link when that row's link view is tapped.
 */
class ShoppingCartAdapter(
    val onClick: (url: String) -> Unit,
) : ListAdapter<ShoppingCartAdapter.ViewModel, ShoppingCartAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Dispatches on the binding type made in onCreateViewHolder and also checks the item kind; if
     * the two disagree, nothing is bound and the row keeps its previous content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is ListItemTicketHeaderBinding -> {
                if (item is ViewModel.Header) {
                    bindHeader(binding, item.title)
                }
            }
            is ListItemPaymentConfigBinding -> {
                if (item is ViewModel.Payment) {
                    bindPayment(binding, item.payment)
                }
            }
            is ListItemShoppingCartBinding -> {
                if (item is ViewModel.Ticket) {
                    bindTicket(binding, item)
                }
            }
        }
    }

    /**
     * title is a string resource ID, resolved through the row's own resources.
     */
    private fun bindHeader(binding: ListItemTicketHeaderBinding, title: Int) {
        binding.header.text = binding.root.resources.getString(title)
    }

    private fun bindPayment(binding: ListItemPaymentConfigBinding, payment: PaymentMethodResponse) {
        binding.apply {
            icon.setImageResource(payment.drawable())
            title.text = payment.title(root.resources)
            detail.text = payment.label
            // The check view is hidden in this summary row.
            check.visibility = View.GONE
        }
    }

    private fun bindTicket(binding: ListItemShoppingCartBinding, item: ViewModel.Ticket) {
        // product may be null, so the text fields fed from it are then set to null; ticket is used
        // without a null check.
        val ticket = item.purchasedTicket.ticket
        val product = item.purchasedTicket.product
        binding.apply {
            title.text = product?.ticketText
            priceLevel.text = ticket.priceLevelFormat(root.resources)
            price.text = ticket.priceFormat()
            description.text = product?.info2
            validity.text = ticket.validityFormat(root.resources)
            info.text = product?.info1
            // Shown only for a non-empty link, so both null and "" hide it.
            link.visibility = if (product?.link.isNullOrEmpty()) View.GONE else View.VISIBLE
            link.setOnClickListener {
                onClick(product?.link ?: "")
            }
            devalueLayout.visibility = if (ticket.isMultiTicket) View.VISIBLE else View.GONE
            counter.visibility = View.GONE
            // setData attaches the same Optional to every ticket, so all ticket rows show the same
            // amountValidating; with an empty Optional, count is not written.
            item.devalueRequest.ifPresent {
                count.text = it.amountValidating.toString()
            }
        }
    }

    /**
     * Layout resource IDs double as view types and are inflated directly in onCreateViewHolder;
     * the when needs no else because ViewModel is sealed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Header -> {
                R.layout.list_item_ticket_header
            }
            is ViewModel.Payment -> {
                R.layout.list_item_payment_config
            }
            is ViewModel.Ticket -> {
                R.layout.list_item_shopping_cart
            }
        }
    }

    /**
     * Any view type other than the header and payment layouts gets the shopping-cart binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == R.layout.list_item_ticket_header) {
            ViewHolder(
                ListItemTicketHeaderBinding.bind(
                    parent.inflate(viewType)
                )
            )
        } else if (viewType == R.layout.list_item_payment_config) {
            ViewHolder(
                ListItemPaymentConfigBinding.bind(
                    parent.inflate(viewType)
                )
            )
        } else {
            ViewHolder(
                ListItemShoppingCartBinding.bind(
                    parent.inflate(viewType)
                )
            )
        }
    }

    fun setData(triple: Triple<PaymentMethodResponse, Order, Optional<DevalueRequest>>) {
        val (payment, order, devalueRequest) = triple
        // The order is fixed: payment header, payment, cart header, then the tickets in order. For
        // example, an order with two purchased tickets yields five items, and an empty order
        // yields three.
        val list = listOf(
            ViewModel.Header(R.string.ticket_payment_method),
            ViewModel.Payment(payment),
            ViewModel.Header(R.string.ticket_shopping_cart),
        ) + order.purchasedTickets.map {
            ViewModel.Ticket(it, devalueRequest)
        }
        // submitList diffs asynchronously against the current list, so the rows update after this
        // method returns.
        submitList(list)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is full equality, so an item whose data changes is treated as a removed row
         * plus an inserted one, not as a change in place.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Data classes, so equality compares every field, which both DiffCallback checks rely on.
     */
    sealed class ViewModel {
        data class Header(val title: Int) : ViewModel()
        data class Payment(val payment: PaymentMethodResponse) : ViewModel()
        data class Ticket(
            val purchasedTicket: PurchasedTicket,
            val devalueRequest: Optional<DevalueRequest>,
        ) : ViewModel()
    }
}
