/*
 * Shows NextBike fares under a single header row. setData wraps each fare in ViewModel.Fare and
 * puts Header first. getItemViewType returns a layout resource ID, which onCreateViewHolder both
 * inflates and uses to choose a binding. Only fare rows are bound to data. The price text comes
 * from toFareFormat, which is defined in DasDiesPriceAdapter.kt.
 */
package de.belsanex.busguide.rentalbikes

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemNextBikePriceBinding
import de.belsanex.busguide.databinding.ListItemNextBikePriceHeaderBinding
import de.belsanex.busguide.routeselection.model.NextBikeFare
import de.belsanex.busguide.utils.inflate

class NextBikePriceAdapter :
    ListAdapter<NextBikePriceAdapter.ViewModel, NextBikePriceAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Unlike the DasDies model, there is no id field here. Items are matched only by equality.
     */
    sealed class ViewModel private constructor() {
        object Header : ViewModel()
        data class Fare(val fare: NextBikeFare) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Only the header layout gets the header binding. Every other view type is treated as a
         * fare row.
         */
        val view = if (viewType == R.layout.list_item_next_bike_price_header) {
            ListItemNextBikePriceHeaderBinding.bind(parent.inflate(viewType))
        } else {
            ListItemNextBikePriceBinding.bind(parent.inflate(viewType))
        }
        return ViewHolder(view)
    }

    /**
     * The header has no data to show, so only fare rows are bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListItemNextBikePriceBinding -> {
                when (val model = getItem(position)) {
                    is ViewModel.Fare -> binding.bind(model.fare)
                    else -> Unit
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_next_bike_price_header
            is ViewModel.Fare -> R.layout.list_item_next_bike_price
        }
    }

    fun setData(list: List<NextBikeFare>) {
        val newList = list.map(ViewModel::Fare)
        // An empty list shows just the header.
        submitList(listOf(ViewModel.Header) + newList)
    }

    /**
     * Both checks use equality. Header always matches itself, and two Fare items match when their
     * fares are equal. This means equal fares count as the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
    }

    /**
     * Only normalPrice is shown. A price of 0.0 appears as "-".
     */
    private fun ListItemNextBikePriceBinding.bind(fare: NextBikeFare) {
        title.text = fare.name
        price.text = fare.normalPrice.toFareFormat()
    }
}
