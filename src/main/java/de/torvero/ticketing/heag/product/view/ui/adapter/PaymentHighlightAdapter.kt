/*
 * Shows payment methods as highlighted, clickable rows in a RecyclerView list. setData wraps each
 * PaymentMethodResponse in a ViewModel and submits the list to ListAdapter. bindItem takes the
 * row's image and title from extension lookups on the payment type and its subtitle from the
 * payment info. A tap on a row passes its payment to onClick, and getPayment lets callers read the
 * payment at a position directly.
 */
package de.torvero.ticketing.heag.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.HeagListItemHighlightPaymentBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.view.ui.util.drawable
import de.torvero.ticketing.heag.payment.view.ui.util.title
import de.torvero.ticketing.kit.core.util.inflate

class PaymentHighlightAdapter(
    val onClick: ((PaymentMethodResponse) -> Unit)
) : ListAdapter<PaymentHighlightAdapter.ViewModel, PaymentHighlightAdapter.ViewHolder>(DiffCallback()) {

    /**
     * A plain class with no equals of its own, so the diff compares instances by reference;
     * setData makes new instances every time, so no row from an earlier list ever matches a row in
     * the new one.
     */
    inner class ViewModel(
        val payment: PaymentMethodResponse
    )

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    inner class ViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HeagListItemHighlightPaymentBinding.bind(
                parent.inflate(R.layout.heag_list_item_highlight_payment)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val view = holder.binding) {
            is HeagListItemHighlightPaymentBinding -> {
                val item = getItem(position)
                // Every item has the one ViewModel type, so this when only has an else branch,
                // which always calls bindItem.
                when (item) {
                    else -> { bindItem(view, item) }
                }
            }
        }
    }

    fun setData(payments: List<PaymentMethodResponse>) {
        val list = payments.map { ViewModel(it) }
        submitList(list)
    }

    /**
     * Reads the currently submitted list, so the position must be within the range of that list.
     */
    fun getPayment(position: Int) = getItem(position).payment

    // region Payment
    private fun bindItem(
        view: HeagListItemHighlightPaymentBinding,
        item: ViewModel
    ) {
        val payment = item.payment

        with(view) {
            // drawable() and title() may return null; the image is set only when a drawable
            // resource comes back, and the title only when a string resource does.
            payment.type.drawable()?.let { image.setImageResource(it) }
            payment.type.title()?.let { title.setText(root.resources.getString(it)) }
            subtitle.setText(payment.info)
            root.setOnClickListener {
                onClick.invoke(payment)
            }
        }
    }
    // endregion
}
