/*
 * Shows a basket as a RecyclerView list in which position 0 is a placeholder row and each later
 * row is a basket item paired with optional product details. setData rebuilds the whole list,
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that same id.
 * Counter taps only pass the row's product to one of the four constructor callbacks. The adapter
 * never changes quantities itself. The loading flag disables the counters and swiping.
 */
package de.torvero.ticketing.taf.basket.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemBasketItemBinding
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.kit.core.ui.setHtml
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.isBikeBox
import de.torvero.ticketing.taf.product.domain.model.isMultiTicket

class BasketListAdapter(
    val increase: (Product) -> Unit,
    val decrease: (Product) -> Unit,
    val increaseDevalue: (Product) -> Unit,
    val decreaseDevalue: (Product) -> Unit
) : RecyclerView.Adapter<BasketListAdapter.ViewHolder>() {

    private var list: MutableList<ViewModel> = mutableListOf()

    /**
     * Setting this rebinds every row, so each counter's isEnabled picks up the new value; this
     * happens even when the value is unchanged.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        data class Item(val product: solid.optional.Optional<Product>, val item: BasketItem) : ViewModel()
        object PlaceHolder : ViewModel()
    }

    /**
     * The view type is the layout resource id itself, and onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ViewModel.Item -> R.layout.list_item_basket_item
            is ViewModel.PlaceHolder -> R.layout.list_item_dummy_place
        }
    }

    /**
     * Position 0 is the placeholder and position 1 is also excluded, so only rows from index 2
     * onward can be swiped, and none can while loading.
     */
    fun isSwipeEnabled(position: Int): Boolean {
        return position > 1 && !loading
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position must hold an Item row; passing 0, the placeholder, makes the cast throw
     * ClassCastException.
     */
    fun delete(position: Int): BasketItem {
        val item = list[position] as ViewModel.Item
        list.remove(item)
        notifyItemRemoved(position)

        return item.item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the basket item layout gets the placeholder layout.
        return if (viewType == R.layout.list_item_basket_item) {
            val binding = ListItemBasketItemBinding.bind(parent.inflate(viewType))
            ViewHolder(binding)
        } else {
            val binding = ListItemDummyPlaceBinding.bind(parent.inflate(viewType))

            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val model = list[position]

        // Both checks are needed because placeholder rows have nothing to bind.
        if (binding is ListItemBasketItemBinding && model is ViewModel.Item) {
            binding.bindBasketItem(model)
        }
    }

    private fun ListItemBasketItemBinding.bindBasketItem(data: ViewModel.Item) {
        val item = data.item
        // fullPrice wins over price; if both are null the text is empty.
        price.text = item.fullPrice ?: item.price ?: ""

        // When the product is absent, none of the views in this block are touched on this bind.
        data.product.ifPresent { product ->
            if (product.isBikeBox) {
                icon.setImageResource(R.drawable.ic_radbox)
            }

            title.text = product.name
            priceLevel.text = product.subtitle

            description.text = item.description ?: ""
            description.visibility =
                if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE

            info.setHtml(product.description)
            info.visibility = if (product.description.isEmpty()) View.GONE else View.VISIBLE

            // The devalue maximum is only set when the product supplies one.
            product.maxDevalueCount?.let { max ->
                devalueCounter.max = max
            }

            hint.text = item.hint
            hint.visibility = if (item.hint.isNullOrEmpty()) View.GONE else View.VISIBLE

            quantityCounter.visibility =
                if (product.isMultiTicket || product.isBikeBox) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // These lambdas are reassigned on every bind, so a recycled holder reports the product
            // of the row it currently shows.
            quantityCounter.onIncrease = {
                increase(product)
            }
            quantityCounter.onDecrease = {
                decrease(product)
            }

            // The devalue counter is shown only for multi tickets, while the quantity counter
            // above is hidden for them.
            devalueLayout.visibility =
                if (product.isMultiTicket) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            devalueCounter.onIncrease = {
                increaseDevalue(product)
            }
            devalueCounter.onDecrease = {
                decreaseDevalue(product)
            }
        }

        paymentNotice.text = item.purchaseNotice ?: ""
        paymentNotice.visibility =
            if (item.purchaseNotice.isNullOrEmpty()) View.GONE else View.VISIBLE

        item.quantity.let { quantity ->
            this.quantity.text = quantity.toString()

            quantityCounter.count = quantity
            // The quantity limit is fixed at 5 for every item.
            quantityCounter.max = 5
            quantityCounter.isEnabled = !loading
        }

        // The devalue counter is updated only when quantityPunch is non-null.
        item.quantityPunch?.let { punch ->
            devalue.text = punch.toString()

            devalueCounter.count = punch
            devalueCounter.isEnabled = !loading
        }
    }

    /**
     * For example, two pairs give a list of three rows with items at positions 1 and 2, and the
     * whole list is redrawn.
     */
    fun setData(list: List<Pair<solid.optional.Optional<Product>, BasketItem>>) {
        // The placeholder row always occupies position 0, followed by the basket items.
        this.list = (listOf(ViewModel.PlaceHolder) +
                list.map { ViewModel.Item(it.first, it.second) }).toMutableList()
        notifyDataSetChanged()
    }

}
