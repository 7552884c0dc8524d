/*
 * Shows grouped fares in a RecyclerView as one flat list, with a header row holding the group key
 * placed before that group's fare rows. setList flattens the groups into ViewModel entries and
 * submits them to ListAdapter, which diffs them against the current list. The layout resource id
 * doubles as the view type. onCreateViewHolder reads it back to pick a binding, and
 * onBindViewHolder binds only when the binding kind matches the entry kind.
 */
package de.belsanex.busguide.routeselection.fare

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemFareInfoBinding
import de.belsanex.busguide.databinding.ListItemHeaderBinding
import de.belsanex.busguide.routeselection.model.RouteFare
import de.belsanex.busguide.utils.inflate
import java.util.Locale

class FareInfoAdapter : ListAdapter<FareInfoAdapter.ViewModel, FareInfoAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The layout id returned here is the viewType that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.Header -> R.layout.list_item_header
        is ViewModel.Item -> R.layout.list_item_fare_info
    }

    override fun onBindViewHolder(holder: FareInfoAdapter.ViewHolder, position: Int) {
        holder.binding.run {
            val item = getItem(position)
            // A binding and an entry of different kinds bind nothing. The shared view type keeps
            // them paired.
            when {
                this is ListItemHeaderBinding && item is ViewModel.Header -> bindHeader(this, item)
                this is ListItemFareInfoBinding && item is ViewModel.Item -> bindItem(this, item)
            }
        }
    }

    /**
     * Any view type other than the header layout is inflated as a fare row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = if (viewType == R.layout.list_item_header) {
        val binding = ListItemHeaderBinding.bind(parent.inflate(viewType))
        ViewHolder(binding)
    } else {
        val binding = ListItemFareInfoBinding.bind(parent.inflate(viewType))
        ViewHolder(binding)
    }

    private fun bindHeader(binding: ListItemHeaderBinding, item: ViewModel.Header) {
        binding.header.text = item.title
    }

    private fun bindItem(binding: ListItemFareInfoBinding, item: ViewModel.Item) {
        binding.title.text = item.fare.name
        // The adult price is shown unless it is zero, in which case the child price is used. For
        // example, adult 0.0 and child 1.5 shows "1,50 €".
        val value = when {
            item.fare.fareAdult != 0.0 -> item.fare.fareAdult
            else -> item.fare.fareChild
        }
        binding.price.text = getPriceFormat(value)
    }

    /**
     * A price of zero shows a dash. Other prices use German formatting with a decimal comma and
     * two places, so 2.3 gives "2,30 €".
     */
    private fun getPriceFormat(price: Double): String = when {
        price == 0.0 -> "-"
        else -> String.format(Locale.GERMANY, "%.2f €", price)
    }

    /**
     * Each group becomes its header followed by its fares. For example, [("A",[f1,f2]),("B",[f3])]
     * gives Header A, f1, f2, Header B, f3. A group with no fares still yields its header.
     */
    fun setList(data: List<Pair<String, List<RouteFare>>>) {
        val list = data.map { pair ->
            listOf(ViewModel.Header(pair.first)) + pair.second.map(ViewModel::Item)
        }
            .fold(emptyList<ViewModel>()) { acc, list -> acc.toMutableList() + list }

        submitList(list)
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        /**
         * Identity uses full equality, so an entry whose contents changed is treated as removed
         * and inserted rather than updated.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new
    }

    /**
     * Entries of the flat list: each is either a group title or a single fare.
     */
    sealed class ViewModel {

        data class Header(val title: String) : ViewModel()

        data class Item(val fare: RouteFare) : ViewModel()
    }
}
