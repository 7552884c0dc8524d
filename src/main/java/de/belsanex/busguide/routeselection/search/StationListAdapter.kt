/*
 * Shows a station picker in a RecyclerView: a fixed header with current-location, info and map
 * buttons, an optional section title, then one row per station. Callers pass stations to setData,
 * which builds the sealed ViewModel list and hands it to ListAdapter, where DiffCallback works out
 * the changes. Each row kind uses its layout resource ID as its view type, so creation inflates
 * that layout and binding picks the bind method by binding class. Every click is forwarded to the
 * Listener given at construction.
 */
package de.belsanex.busguide.routeselection.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutHeaderSelectStationBinding
import de.belsanex.busguide.databinding.ListItemStationWithDepartureBinding
import de.belsanex.busguide.databinding.SectionHeaderBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class StationListAdapter(
    val listener: Listener
) : ListAdapter<StationListAdapter.ViewModel, StationListAdapter.ViewHolder>(DiffCallback()) {

    private fun bindHeader(binding: LayoutHeaderSelectStationBinding) {
        binding.infoButton.setOnClickListener {
            listener.onCurrentLocationInfoClicked()
        }
        binding.currentLocationButton.setOnClickListener {
            listener.onCurrentLocationClicked()
        }
        binding.mapButton.setOnClickListener {
            listener.onMapClicked()
        }
        // The map entry is forced visible on every bind, whatever the inflated layout declares.
        binding.mapButtonLayout.visibility = View.VISIBLE
    }

    private fun bindItem(
        binding: ListItemStationWithDepartureBinding,
        item: ViewModel.Item
    ) {
        binding.title.text = item.station.fullName
        binding.icon.setStation(item.station)
        binding.info.tag = item.station
        binding.info.visibility =
            if (StationType.Poi.value == item.station.type) View.GONE else View.VISIBLE
        binding.info.setImageResource(R.drawable.ic_navigate_next_gray_24dp)

        var contentDescription = item.station.getContentDescription(binding.root.resources)

        // This overrides the Poi check above: only Stop stations keep the info button visible, and
        // every other type, Poi included, ends up GONE.
        when {
            StationType.Stop.value == item.station.type -> {
                binding.info.visibility = View.VISIBLE

                // The format string gets the station's own description, so the button announces
                // more info about that specific station.
                binding.info.contentDescription =
                    String.format(
                        binding.root.resources.getString(R.string.content_description_more_station_info),
                        contentDescription
                    )
            }
            else -> binding.info.visibility = View.GONE
        }

        // Visibility of the distance view is not set in this method, so the distance is spoken
        // only when the view is already visible as inflated.
        if (View.VISIBLE == binding.distance.visibility) {
            contentDescription += " Entfernung:" + DistanceUtil.getFormat(item.station.distance)
        }

        binding.root.contentDescription = contentDescription

        // Listeners are reassigned on each bind so a recycled row reports the station it now
        // shows, not an earlier one.
        binding.root.setOnClickListener {
            listener.onStationClicked(item.station)
        }
        binding.info.setOnClickListener {
            listener.onStationInfoClicked(item.station)
        }
    }

    private fun bindSectionHeader(binding: SectionHeaderBinding) {
        binding.header.text =
            binding.root.resources.getString(R.string.title_last_search)
    }

    /**
     * Layout IDs double as view types, and onCreateViewHolder inflates whatever ID it receives
     * back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            ViewModel.Header -> R.layout.layout_header_select_station
            ViewModel.SectionHeader -> R.layout.section_header
            is ViewModel.Item -> R.layout.list_item_station_with_departure
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The binding class checks skip binding when a holder's layout does not match the item
        // kind.
        when (val item = getItem(position)) {
            is ViewModel.Header ->
                if (binding is LayoutHeaderSelectStationBinding) {
                    bindHeader(binding)
                }
            ViewModel.SectionHeader ->
                if (binding is SectionHeaderBinding) {
                    bindSectionHeader(binding)
                }
            is ViewModel.Item ->
                if (binding is ListItemStationWithDepartureBinding) {
                    bindItem(binding, item)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.layout_header_select_station -> {
                ViewHolder(LayoutHeaderSelectStationBinding.bind(parent.inflate(viewType)))
            }
            R.layout.section_header -> {
                ViewHolder(SectionHeaderBinding.bind(parent.inflate(viewType)))
            }
            else -> {
                ViewHolder(ListItemStationWithDepartureBinding.bind(parent.inflate(viewType)))
            }
        }
    }

    /**
     * For two stations the list becomes Header, SectionHeader, Item, Item; for none it is just
     * Header.
     */
    fun setData(stations: List<Station>) {
        val header = listOf(ViewModel.Header)
        val title =
            listOf(ViewModel.SectionHeader)
                .filter { stations.isNotEmpty() }

        val stationModels = stations.map {
            ViewModel.Item(it)
        }
        val items = header + title + stationModels

        submitList(items)
    }

    private class DiffCallback :
        DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Stations match by id alone; the header objects match only themselves, and an Item never
         * matches a header.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            val oldId: Any?
            val newId: Any?
            when {
                oldItem is ViewModel.Item &&
                        newItem is ViewModel.Item -> {
                    oldId = oldItem.station.id
                    newId = newItem.station.id
                }
                else -> {
                    oldId = oldItem
                    newId = newItem
                }
            }
            return oldId == newId
        }

        override fun areContentsTheSame(
            oldItem: ViewModel,
            newItem: ViewModel
        ): Boolean {
            return when {
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> {
                    // Rows with the same id are rebound only when strictlyEquals reports a
                    // difference.
                    oldItem.station.strictlyEquals(newItem.station)
                }
                else -> oldItem == newItem
            }
        }

        /**
         * A non-null payload for station rows lets the default item animator reuse the existing
         * holder instead of cross-fading a new one.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return when {
                oldItem is ViewModel.Item &&
                        newItem is ViewModel.Item -> Unit
                else -> null
            }
        }
    }

    /**
     * Header and SectionHeader are singletons, so equality is identity and the diff sees them as
     * unchanged across submissions.
     */
    sealed class ViewModel {
        object Header : ViewModel()
        object SectionHeader : ViewModel()
        data class Item(val station: Station) : ViewModel()
    }

    /**
     * The binding is typed only as ViewBinding; the bind code casts it to the concrete layout
     * class.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives every click from the header buttons and station rows.
     */
    interface Listener {
        fun onCurrentLocationInfoClicked()
        fun onCurrentLocationClicked()
        fun onMapClicked()
        fun onStationClicked(station: Station)
        fun onStationInfoClicked(station: Station)
    }
}
