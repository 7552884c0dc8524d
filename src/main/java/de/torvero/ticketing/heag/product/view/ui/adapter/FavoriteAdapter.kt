/*
 * Shows favourite products as clickable rows in a RecyclerView list. The caller passes products to
 * setData, which wraps each one in a ViewModel.Item and hands the list to ListAdapter, and
 * ListAdapter diffs it against the current list. Each row is inflated from one layout, and
 * bindItem fills it with the product name, start, destination and via text. A tap on a row passes
 * its product to the onClick lambda given in the constructor.
 */
package de.torvero.ticketing.heag.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.HeagListItemFavoriteBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.kit.core.util.inflate

class FavoriteAdapter(
    val onClick: ((Product) -> Unit)
) : ListAdapter<FavoriteAdapter.ViewModel, FavoriteAdapter.ViewHolder>(DiffCallback()) {

    sealed class ViewModel {
        data class Item(val product: Product) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity and content both use the same equality, so a row counts as the same item only
         * when its whole Item is equal, and that rests on Product's own equals.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    inner class ViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HeagListItemFavoriteBinding.bind(
                parent.inflate(R.layout.heag_list_item_favorite)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder keeps a generic ViewBinding, so the binding is type-checked here before use;
        // onCreateViewHolder only ever creates this one binding type.
        when (val view = holder.binding) {
            is HeagListItemFavoriteBinding -> {
                val item = getItem(position)
                when (item) {
                    is ViewModel.Item -> bindItem(view, item)
                }
            }
        }
    }

    /**
     * Each call replaces the whole displayed list; the diff against the previous list runs inside
     * submitList.
     */
    fun setData(products: List<Product>) {
        val list = products.map { ViewModel.Item(it) }
        submitList(list)
    }

    // region Favorite
    private fun bindItem(view: HeagListItemFavoriteBinding, item: ViewModel.Item) {
        val product = item.product
        with(view) {
            title.setText(product.name)
            // A missing additionalInfo gives null here for start, end and via.
            start.setText(product.additionalInfo?.nameStart)
            end.setText(product.additionalInfo?.nameDest)
            via.setText(product.additionalInfo?.viaText)
            // The listener is set again on every bind, so a recycled row always reports the
            // product it shows now.
            root.setOnClickListener {
                onClick.invoke(product)
            }
        }
    }
    // endregion
}
