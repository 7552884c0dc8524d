/*
 * Shows highlighted products as list rows, each with the product name and a subtitle built from
 * its formatted price and price level title. Callers pass products to setData, which wraps each
 * one in a ViewModel and submits the list for diffing. onBindViewHolder then reads the wrapper at
 * the row's position and fills the inflated highlight row. A tap on a row passes that row's
 * product to the onClick given at construction, and getProduct maps a position back to its
 * product.
 */
package de.torvero.ticketing.heag.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.HeagListItemHighlightProductBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.view.ui.util.price
import de.torvero.ticketing.heag.product.view.ui.util.priceLevel
import de.torvero.ticketing.kit.core.util.inflate

class ProductHighlightAdapter(
    val onClick: (Product) -> Unit
) : ListAdapter<ProductHighlightAdapter.ViewModel, ProductHighlightAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        HeagListItemHighlightProductBinding.bind(
            parent.inflate(R.layout.heag_list_item_highlight_product)
        )
    )

    /**
     * The binding type check limits bindItem to rows inflated from the highlight layout; any other
     * binding is left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        when (val binding = holder.binding) {
            is HeagListItemHighlightProductBinding -> bindItem(binding, getItem(position))
            else -> {
            }
        }

    private fun bindItem(view: HeagListItemHighlightProductBinding, item: ViewModel) {
        val product = item.product
        val priceLevel = product.priceLevel()

        view.title.text = product.name
        // For a price of 2.5 and a level titled "A", the subtitle reads "2,50 € A".
        view.subtitle.text = "${product.price()} $priceLevel"
        // The listener is replaced on every bind, so a recycled holder reports the product
        // currently bound to it.
        view.root.setOnClickListener {
            onClick(product)
        }
    }

    fun setData(products: List<Product>) {
        submitList(products.map { ViewModel(it) })
    }

    /**
     * Reads from the currently submitted list, so the position must lie within that list.
     */
    fun getProduct(position: Int): Product {
        return getItem(position).product
    }

    /**
     * Both checks use ==, which for the plain ViewModel class compares references, so items match
     * only when the same wrapper instance is in both lists.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    inner class ViewModel(val product: Product)
}
