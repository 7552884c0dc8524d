/*
 * Shows each OrderPriceInfo as one row whose title and price are rendered as HTML through setHtml.
 * There is only one layout, so onCreateViewHolder ignores viewType and always binds
 * list_item_price_info.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemPriceInfoBinding
import de.torvero.ticketing.kit.core.ui.setHtml
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.payment.domain.model.OrderPriceInfo

internal class OrderPriceListAdapter : ListAdapter<OrderPriceInfo, OrderPriceListAdapter.ViewHolder>(
    DiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemPriceInfoBinding.bind(parent.inflate(R.layout.list_item_price_info)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindInfo(holder.binding, getItem(position))
    }

    private fun bindInfo(view: ListItemPriceInfoBinding, item: OrderPriceInfo) {
        view.title.setHtml(item.name)
        view.price.setHtml(item.price)
    }

    private class DiffCallback : DiffUtil.ItemCallback<OrderPriceInfo>() {
        /**
         * Identity here is full equality, so any change to a row's fields is treated as a removal
         * plus an insertion rather than an in-place update. areContentsTheSame is therefore only
         * reached for rows that are already equal.
         */
        override fun areItemsTheSame(oldItem: OrderPriceInfo, newItem: OrderPriceInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OrderPriceInfo, newItem: OrderPriceInfo): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ListItemPriceInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
