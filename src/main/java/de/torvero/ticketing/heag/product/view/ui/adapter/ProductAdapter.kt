/*
 * Lists purchasable products as clickable rows in a RecyclerView list. setData wraps each Product
 * in a ViewModel.Item and submits the list to ListAdapter for diffing. bindItem shows the product
 * name and builds a route line from its additionalInfo. It also shows a price-level label, taken
 * from the product's parameter sets, only when one with a non-empty title is found. A tap on a row
 * passes its product to onClick.
 */
package de.torvero.ticketing.heag.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemProductBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.kit.core.util.inflate

class ProductAdapter(
    val onClick: ((Product) -> Unit)
) : ListAdapter<ProductAdapter.ViewModel, ProductAdapter.ViewHolder>(DiffCallback()) {

    sealed class ViewModel {
        data class Item(val product: Product) : ViewModel()
    }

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
            ListItemProductBinding.bind(
                parent.inflate(R.layout.list_item_product)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val view = holder.binding) {
            is ListItemProductBinding -> {
                val item = getItem(position)
                when (item) {
                    is ViewModel.Item -> bindItem(view, item)
                }
            }
        }
    }

    fun setData(products: List<Product>) {
        val list = products.map { ViewModel.Item(it) }
        submitList(list)
    }

    // region Product
    private fun bindItem(view: ListItemProductBinding, item: ViewModel.Item) {
        val product = item.product
        with(view) {
            title.setText(product.name)
            // Picks the first parameter set whose productParameters has a non-null priceLevel and
            // takes that level's title. For sets [A with no parameters, B whose priceLevel is
            // null, C with level P], it yields P's title. If no set matches, or
            // productParameterSets is null, the result is null.
            val priceLevel = product.productParameterSets?.firstNotNullOfOrNull {
                it.productParameters?.takeIf { it.priceLevel != null }
            }?.priceLevel.let { it?.title }
            // A null or empty title hides the label, so the row shows no empty badge.
            val isPriceLevelVisible = priceLevel?.isNotEmpty() ?: false
            // The local val priceLevel shadows the binding's view of the same name, so the view is
            // reached through this.
            this.priceLevel.apply {
                isVisible = isPriceLevelVisible
                text = priceLevel
            }
            // Missing start, destination or via fall back to empty strings. With additionalInfo
            // null the text becomes "Von:  nach: " on the first line and "über: " on the second.
            detail.text = buildString {
                append("Von: ")
                append(product.additionalInfo?.nameStart ?: "")
                append(" nach: ")
                append(product.additionalInfo?.nameDest ?: "")
                append("\nüber: ")
                append(product.additionalInfo?.viaText ?: "")
            }
            root.setOnClickListener {
                onClick.invoke(product)
            }
        }
    }
    // endregion
}
