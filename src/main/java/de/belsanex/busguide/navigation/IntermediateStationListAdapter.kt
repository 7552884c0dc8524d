/*
 * Shows one partial route as a RecyclerView list: a header row followed by one row per station.
 * setData builds that list and hands it to ListAdapter, which diffs it against the previous one
 * using DiffCallback. getItemViewType returns layout ids, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder sends each row to bindHeader or bindItem. The click callbacks and
 * hideShowRadar are mutable fields set by the caller and read only when a row is bound.
 */
package de.belsanex.busguide.navigation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cache.ListUtils
import androidx.core.content.ContextCompat
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.databinding.LayoutHeaderIntermadiateStationListBinding
import de.belsanex.busguide.databinding.ListItemIntermediateStationBinding
import de.belsanex.busguide.routeselection.detail.RouteLinkView
import de.belsanex.busguide.routeselection.model.Link
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.inflate

/**
 * showRadar is invoked by the header's radar button on every click.
 */
class IntermediateStationListAdapter(
        val showRadar: () -> Unit
) : ListAdapter<IntermediateStationListAdapter.ViewModel, IntermediateStationListAdapter.ViewHolder>(IntermediateStationListAdapter.DiffCallback()) {
    /**
     * Callbacks default to no-ops, so rows can be bound and clicked before the caller assigns
     * them.
     */
    var onOnWarningClick: (List<PartialRoute>, String) -> Unit = { _, _ -> }
    var onLinkClicked: (Link) -> Unit = {}
    var onStationClicked: (Station) -> Unit = {}

    /**
     * True hides the header's radar button; changing it triggers no rebind, so it only affects
     * rows bound afterwards.
     */
    var hideShowRadar = true

    /**
     * Holds the binding as the general ViewBinding type; the concrete layout is checked with
     * is-tests in onBindViewHolder.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        /**
         * departure marks the first station and destination the last; a route with a single
         * station sets both to true.
         */
        data class Item(val station: Station, val partialRoute: PartialRoute, val departure: Boolean, val destination: Boolean) : ViewModel()
        data class Header(val partialRoute: PartialRoute) : ViewModel()
    }

    /**
     * Station rows count as the same item when their station ids match, even if times changed;
     * their contents are then compared with strictlyEquals. Headers use data-class equality for
     * both checks.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item)
                oldItem.station.id == newItem.station.id
            else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item)
                oldItem.station.strictlyEquals(newItem.station)
            else oldItem == newItem
        }

        /**
         * A non-null payload for station rows lets the item animator reuse the same holder instead
         * of cross-fading. onBindViewHolder ignores payloads, so the whole row is still rebound.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item) Unit else null
        }
    }

    private fun bindHeader(binding: LayoutHeaderIntermadiateStationListBinding, header: ViewModel.Header, hideShowRadar: Boolean) {
        val partialRoute = header.partialRoute
        val type: TransportType = partialRoute.type
        binding.image.setType(type)
        binding.showRadar.visibility = if (hideShowRadar) View.GONE else View.VISIBLE
        binding.showRadar.setOnClickListener { showRadar() }

        // Checks run in order, so a walkway or interchange wins over its transport type. Bike,
        // rental bike, car sharing and taxi follow, and anything else shows the line name and
        // direction.
        if (partialRoute.isWalkwayOrInterchange) {
            binding.title.setText(R.string.title_walkway)
        } else if (type == TransportType.BIKE) {
            binding.title.setText(R.string.title_setting_transport_bike)
        } else if (type == TransportType.RENTAL_BIKE) {
            binding.title.setText(R.string.title_setting_transport_rental_bike)
        } else if (partialRoute.isCarSharing) {
            binding.title.setText(R.string.transport_type_car_sharing)
        } else if (partialRoute.isTaxi) {
            binding.title.setText(R.string.transport_type_taxi)
        } else {
            val string = binding.root.resources.getString(R.string.title_line_direction_format)
            binding.title.text = String.format(string, partialRoute.lineName, partialRoute.lineDirection)
        }

        // A non-empty warningsNew list selects the warning icon, otherwise the info icon; either
        // one is tinted grey.
        val warningIcon =
                if (!ListUtils.isNullOrEmpty(partialRoute.warningsNew))
                    R.drawable.ic_warning_black_24dp else R.drawable.ic_info_black_24dp

        val drawable = ColorUtil.drawableWithColor(binding.root.context, warningIcon, R.color.warning_grey)
        binding.warningInfo.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_navigate_next_gray_24dp),
                null
        )
        binding.warningInfo.setPartialRoute(partialRoute) { _, partialRoutes, title ->
            onOnWarningClick(partialRoutes, title)
        }

        val links = partialRoute.links

        // Recycled holders still carry link views from an earlier route, so those are removed
        // first, walking backwards so the indexes stay valid. Children of other types stay.
        for (i in binding.informationLayout.childCount - 1 downTo 0) {
            if (binding.informationLayout.getChildAt(i) is RouteLinkView) {
                binding.informationLayout.removeViewAt(i)
            }
        }

        if (links != null) {
            for (link in links) {
                val routeLinkView = RouteLinkView(binding.root.context)
                // A link without text gets an empty label but still reports its click.
                routeLinkView.init(link.text ?: "")
                routeLinkView.setOnClickListener {
                    onLinkClicked(link)
                }

                binding.informationLayout.addView(routeLinkView)
            }
        }
    }

    private fun bindItem(binding: ListItemIntermediateStationBinding, item: ViewModel.Item) {
        val data = item.station
        val partialRoute = item.partialRoute

        binding.date.text = data.date.getTimeFormat()
        val canceled = data.canceled
        // Both branches set both views, so a recycled row never keeps the previous station's
        // visibility.
        if (canceled) {
            binding.canceledInfo.visibility = View.VISIBLE
            binding.departureDelayInfo.visibility = View.GONE
        } else {
            binding.canceledInfo.visibility = View.GONE
            binding.departureDelayInfo.visibility = View.VISIBLE
        }
        binding.departureDelayInfo.setDate(data.date, data.expectedDate)
        binding.name.text = data.fullName

        // The line segment gets the transport colour, the first and last flags, and the arrival
        // state, so it can draw the route's ends and its progress.
        binding.line.setColor(partialRoute.type.colorId(binding.root.context), item.departure, item.destination, data.isArrived)
        binding.root.invalidate()
        binding.accessible.visibility = if (data.accessible) View.VISIBLE else View.GONE
        // Built after setDate, so the delay view's description matches the current station.
        binding.root.contentDescription = String.format("%s %s %s", binding.name.text, binding.date.text, binding.departureDelayInfo.contentDescription)
        binding.root.setOnClickListener { onStationClicked.invoke(data) }
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the viewType directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Header -> R.layout.layout_header_intermadiate_station_list
            is ViewModel.Item -> R.layout.list_item_intermediate_station
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Both binding and item types must match; a mismatched pair leaves the row unbound.
        if (binding is LayoutHeaderIntermadiateStationListBinding && item is ViewModel.Header) {
            bindHeader(binding, item, hideShowRadar)
        } else if (binding is ListItemIntermediateStationBinding && item is ViewModel.Item) {
            bindItem(binding, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.layout_header_intermadiate_station_list -> {
                val binding = LayoutHeaderIntermadiateStationListBinding.bind(parent.inflate(viewType))
                ViewHolder(binding)
            }
            else -> {
                val binding = ListItemIntermediateStationBinding.bind(parent.inflate(viewType))
                ViewHolder(binding)
            }
        }
    }

    /**
     * Example: a route with 3 stations yields Header, Item(first), Item, Item(last), which is 4
     * rows. A route with no stations yields only the header.
     */
    fun setData(partialRoute: PartialRoute) {
        val header = ViewModel.Header(partialRoute)
        val stations = partialRoute.stations
        val items = stations.mapIndexed { index, station ->
            ViewModel.Item(station, partialRoute, index == 0, index == stations.size - 1)
        }
        submitList(listOf(header) + items)
    }
}
