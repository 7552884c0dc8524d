/*
 * Shows a destination picker list: a map button first, then favorite stations under an optional
 * header, then recently used stations under a header. setList flattens the two station lists into
 * ViewModel rows and hands them to ListAdapter, whose DiffCallback works out the row changes. Each
 * row's layout resource id doubles as its view type, so onCreateViewHolder picks the binding class
 * from it. onBindViewHolder then fills the row and forwards taps to the constructor callbacks.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemHeaderBinding
import de.belsanex.busguide.databinding.ListItemImageButtonBinding
import de.belsanex.busguide.databinding.ListItemStationWithArrowBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.inflate

class SelectDestinationAdapter(
    private val onMapClick: () -> Unit,
    private val onStationClick: (Station) -> Unit
) : ListAdapter<SelectDestinationAdapter.ViewModel, SelectDestinationAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it without
     * a separate lookup table.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_header
            is ViewModel.Item -> R.layout.list_item_station_with_arrow
            ViewModel.MapButton -> R.layout.list_item_image_button
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type that is neither the header nor the image button layout falls to the station
        // row, which covers the third value getItemViewType returns.
        val binding: ViewBinding = when (viewType) {
            R.layout.list_item_header -> ListItemHeaderBinding.bind(parent.inflate(viewType))
            R.layout.list_item_image_button -> ListItemImageButtonBinding.bind(parent.inflate(viewType))
            else -> ListItemStationWithArrowBinding.bind(parent.inflate(viewType))
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vm = getItem(position)
        // Both the binding class and the ViewModel subtype must match before anything is bound; a
        // mismatched pair leaves the row as it was.
        when (val binding = holder.binding) {
            is ListItemImageButtonBinding -> if (vm is ViewModel.MapButton) {
                bindMapButton(binding)
            }
            is ListItemHeaderBinding -> if (vm is ViewModel.Header) {
                bindHeader(binding, vm.stringRes)
            }
            is ListItemStationWithArrowBinding -> if (vm is ViewModel.Item) {
                bindItem(binding, vm)
            }
        }
    }

    private fun bindMapButton(binding: ListItemImageButtonBinding) {
        binding.run {
            val resources = root.resources
            image.setImageResource(R.drawable.ic_map_black_24dp)
            button.text = resources.getString(R.string.title_map)
            // The listener is set again on each bind because recycled rows may have shown a
            // different item before.
            root.setOnClickListener { onMapClick.invoke() }
        }
    }

    private fun bindHeader(binding: ListItemHeaderBinding, @StringRes text: Int) {
        binding.header.text = binding.root.resources.getString(text)
    }

    private fun bindItem(binding: ListItemStationWithArrowBinding, vm: ViewModel.Item) {
        val station = vm.station
        binding.run {
            icon.setStation(station)
            title.text = station.fullName
            distance.isGone = true
            info.isGone = true
            // The station is captured from this bind, so a recycled row reports the station it
            // currently shows.
            root.setOnClickListener { onStationClick.invoke(station) }
        }
    }

    /**
     * For example, with no favorites and lastUsed [A], the list becomes [MapButton,
     * Header(last_used), Item(A)]. The last-used header is added even when lastUsed is empty.
     */
    fun setList(favorites: List<Station>, lastUsed: List<Station>) {
        // The "my destination" header is only shown when there are favorites
        val list = listOf(ViewModel.MapButton) +
            listOf(ViewModel.Header(R.string.title_my_destination))
                .filter { favorites.isNotEmpty() } +
            favorites.map(ViewModel::Item) +
            listOf(ViewModel.Header(R.string.last_used)) +
            lastUsed.map(ViewModel::Item)
        submitList(list)
    }

    sealed class ViewModel {
        object MapButton : ViewModel()
        data class Header(@StringRes val stringRes: Int) : ViewModel()
        data class Item(val station: Station) : ViewModel()
    }

    /**
     * The holder keeps only the generic binding; onBindViewHolder narrows it with type checks.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // Station rows are keyed by station id, so a changed station keeps its row. MapButton
            // and Header rows compare by equality: the single MapButton instance, or a Header with
            // the same string resource.
            val oldKey = if (oldItem is ViewModel.Item) oldItem.station.id else oldItem
            val newKey = if (newItem is ViewModel.Item) newItem.station.id else newItem
            return oldKey == newKey
        }

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            if (oldItem is ViewModel.Item && newItem is ViewModel.Item)
                /**
                 * Station rows compare with Station.strictlyEquals instead of the data-class
                 * equality used for the other rows.
                 */
                oldItem.station.strictlyEquals(newItem.station)
            else
                oldItem == newItem

        /**
         * For two station rows, a non-null payload lets the item animator reuse the same holder
         * instead of cross-fading. The row is still rebound through the two-argument
         * onBindViewHolder.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return when {
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> Unit
                else -> null
            }
        }
    }
}
