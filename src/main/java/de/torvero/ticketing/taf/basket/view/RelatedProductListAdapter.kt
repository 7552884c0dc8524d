/*
 * Shows related products as rows with a title and subtitle, and passes a tapped product to the
 * `onClick` callback. `setData` wraps each `Product` in a `ViewModel.Item` and hands the list to
 * `ListAdapter`, which diffs it against the previous list using `DiffCallback`.
 * `onCreateViewHolder` inflates the single row layout and `onBindViewHolder` fills it through
 * `bindItem`.
 */
package de.torvero.ticketing.taf.basket.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemRelatedProductBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.product.domain.model.Product

class RelatedProductListAdapter(
    val onClick: (product: Product) -> Unit
) : ListAdapter<RelatedProductListAdapter.ViewModel, RelatedProductListAdapter.ViewHolder>(DiffCallback()) {

    fun setData(products: List<Product>) {
        // Each call replaces the whole list, and only Items that differ by data-class equality are
        // re-bound.
        submitList(products.map { ViewModel.Item(it) })
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRelatedProductBinding.bind(
            parent.inflate(R.layout.list_item_related_product)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // A row whose binding or item is not of the expected type is left unbound.
        if (binding is ListItemRelatedProductBinding && item is ViewModel.Item) {
            bindItem(binding, item)
        }
    }

    /**
     * The `when` covers the sealed class exhaustively, so a new `ViewModel` subtype forces a new
     * branch here; the view type is the layout resource id.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ViewModel.Item -> R.layout.list_item_related_product
    }

    private fun bindItem(view: ListItemRelatedProductBinding, item: ViewModel.Item) {
        val product = item.product
        with(view) {
            title.text = product.name
            // A null subtitle becomes empty text, and both null and "" hide the view so no blank
            // line takes space.
            subtitle.text = product.subtitle ?: ""
            subtitle.visibility = if (product.subtitle?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // The listener is reset on every bind, so a recycled row reports the product it shows
            // now.
            root.setOnClickListener { onClick(product) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity uses full equality, so an Item whose product changes is treated as removed and
         * inserted rather than updated.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel) = old == new
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel) = old == new
    }

    sealed class ViewModel {
        data class Item(val product: Product) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
