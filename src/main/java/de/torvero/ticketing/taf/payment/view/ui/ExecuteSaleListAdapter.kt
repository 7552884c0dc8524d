/*
 * Shows the items of a sale as a RecyclerView list. setData builds a fixed sequence and submits it
 * to the ListAdapter: a payment-method header, the payment row, a shopping-cart header, one row
 * per basket entry, then a footer. getItemViewType maps each ViewModel subtype to a layout id, and
 * onCreateViewHolder inflates that layout and wraps its binding. onBindViewHolder fills a row only
 * when the binding type and the item type agree. DiffCallback compares whole values for both item
 * identity and contents.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemBasketItemBinding
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.databinding.ListItemPaymentInfoBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.ui.setHtml
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.configuration.PaymentConfig
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.isMultiTicket

class ExecuteSaleListAdapter :
    ListAdapter<ExecuteSaleListAdapter.ViewModel, ExecuteSaleListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly without a separate mapping.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.Header -> R.layout.list_item_ticket_header
        is ViewModel.Payment -> R.layout.list_item_payment_info
        is ViewModel.Item -> R.layout.list_item_basket_item
        is ViewModel.Footer -> R.layout.list_item_dummy_footer
    }

    /**
     * Any view type other than the three named layouts, which here is the footer's
     * list_item_dummy_footer, is wrapped with ListItemDummyPlaceBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.list_item_ticket_header ->
                ViewHolder(ListItemTicketHeaderBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_basket_item ->
                ViewHolder(ListItemBasketItemBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_payment_info ->
                ViewHolder(ListItemPaymentInfoBinding.bind(parent.inflate(viewType)))
            else -> ViewHolder(ListItemDummyPlaceBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // A pair that matches no branch, such as the footer, is left exactly as inflated with
        // nothing bound.
        when {
            binding is ListItemTicketHeaderBinding && item is ViewModel.Header ->
                bindHeader(binding, item)
            binding is ListItemBasketItemBinding && item is ViewModel.Item ->
                bindBasketItem(binding, item)
            binding is ListItemPaymentInfoBinding && item is ViewModel.Payment ->
                bindPayment(binding, item)
        }
    }

    /**
     * Holds the binding only as the ViewBinding supertype, so onBindViewHolder has to check its
     * concrete class before binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindBasketItem(view: ListItemBasketItemBinding, data: ViewModel.Item) {
        val item = data.item

        /**
         * fullPrice takes precedence over price, and when both are null the text is set to empty.
         */
        view.price.text = item.fullPrice ?: item.price ?: ""

        /**
         * Title, subtitle, info and the basket item's description, hint and notice are only
         * written when a product is present.
         */
        data.product.ifPresent {
            view.title.text = it.name
            view.priceLevel.text = it.subtitle
            view.description.text = item.description ?: ""
            // If the description could not be found, hide the textView
            view.description.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.hint.text = item.hint ?: ""
            // If the hint could not be found, hide the textView
            view.hint.visibility = if (item.hint.isNullOrEmpty()) View.GONE else View.VISIBLE

            // setHtml renders the product description as HTML, and the row is hidden when that
            // description is empty.
            view.info.setHtml(it.description)
            view.info.visibility = when (it.description.isNotEmpty()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            view.paymentNotice.text = item.purchaseNotice ?: ""
            view.paymentNotice.visibility = when (item.purchaseNotice.isNullOrEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }

        view.quantity.text = item.quantity.toString()
        /**
         * The quantity stepper is always hidden, so the quantity is shown read-only.
         */
        view.quantityCounter.visibility = View.GONE

        /**
         * The devalue row shows only for multi-tickets; a missing product hides it.
         */
        view.devalueLayout.visibility =
            if (data.product.orNull()?.isMultiTicket == true) View.VISIBLE else View.GONE
        /**
         * The devalue text is only written when quantityPunch is non-null, and the string template
         * converts it to text.
         */
        item.quantityPunch?.run {
            view.devalue.text = "$this"
            view.devalueCounter.visibility = View.GONE
        }

    }

    private fun bindHeader(view: ListItemTicketHeaderBinding, data: ViewModel.Header) {
        // The string is resolved through the row's own resources each time the row is bound.
        view.header.text = view.root.resources.getString(data.stringRes)
    }

    private fun bindPayment(view: ListItemPaymentInfoBinding, data: ViewModel.Payment) {
        view.imageView.setContents(data.payment.icon)
    }

    /**
     * With two basket entries, the submitted list has six rows: header, payment, header, item,
     * item, footer. The headers always sit at positions 0 and 2.
     */
    fun setData(payment: PaymentConfig, list: List<Pair<solid.optional.Optional<Product>, BasketItem>>) = submitList(
        listOf(
            ViewModel.Header(R.string.ticket_payment_method),
            ViewModel.Payment(payment),
            ViewModel.Header(R.string.shopping_cart)
        )
            .plus(list.map {
                ViewModel.Item(it.first, it.second)
            })
            .plus(ViewModel.Footer)
    )

    sealed class ViewModel {
        data class Header(@StringRes val stringRes: Int) : ViewModel()
        data class Payment(val payment: PaymentConfig) : ViewModel()
        data class Item(val product: solid.optional.Optional<Product>, val item: BasketItem) : ViewModel()
        // Footer is a single object, so it always equals itself and DiffUtil keeps it in place
        // across submissions.
        object Footer : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, model: ViewModel) = old == model
        /**
         * Identity uses full equality, so any change that equals reports makes DiffUtil treat the
         * row as a different item, removing it and inserting it again rather than rebinding it in
         * place.
         */
        override fun areItemsTheSame(old: ViewModel, model: ViewModel) = old == model
    }
}
