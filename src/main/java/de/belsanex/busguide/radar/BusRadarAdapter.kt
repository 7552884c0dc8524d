/*
 * Shows bus radar items in a RecyclerView list. onCreateViewHolder inflates list_item_bus into an
 * ItemView, and onBindViewHolder hands the item at a position to bind, which fills in the line,
 * destination, next stop, selection mark and route button. DiffCallback treats two items as the
 * same row when their buses are equal and redraws the row when the whole item differs. Clicks and
 * icon loading go to the Listener given to setListener; until one is set they are ignored.
 */
package de.belsanex.busguide.radar

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cache.ListUtils
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.databinding.ListItemBusBinding
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.inflate
import solid.optional.Optional

class BusRadarAdapter : ListAdapter<BusRadarItem, BusRadarAdapter.ItemView>(
    BusRadarAdapter.DiffCallback()
) {
    /**
     * Empty until setListener is called. The click lambdas read this field at click time, so rows
     * bound earlier still reach a listener set later.
     */
    private var listener: Optional<Listener> = Optional.empty()

    fun bind(binding: ListItemBusBinding, item: BusRadarItem) {
        binding.icon.setType(TransportType.BUS)

        val bus = item.bus

        binding.lineName.text = bus.shortLineNumber
        var destination = bus.destination
        // A null or empty destination falls back to the no-destination text before it is put into
        // the format string.
        if (TextUtils.isEmpty(destination)) {
            destination =
                binding.root.resources.getString(R.string.title_bus_no_destination)
        }
        binding.destination.text = binding.root.resources
            .getString(
                R.string.title_destination_format,
                destination
            )
        val nextStop = bus.nextStop
        // The next stop row shows only when the bus reports a stop and supports it; otherwise it
        // is GONE and takes no space.
        if (!TextUtils.isEmpty(nextStop) && bus.isNextStopSupported) {
            binding.nextStop.text = binding.root.resources
                .getString(
                    R.string.title_next_stop_format,
                    nextStop
                )
            binding.nextStop.visibility = View.VISIBLE
        } else {
            binding.nextStop.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the row layout the same whether or not the item is
        // selected.
        binding.checkBox.visibility = if (item.select) View.VISIBLE else View.INVISIBLE

        binding.startRoute.contentDescription = binding
            .root.resources.getString(
            R.string.content_description_button_start_route_bus_radar,
            bus.shortLineNumber
        )

        // The route is taken only from an idle state, so a loading or error state hides the
        // button; an idle route with no partial routes hides it too.
        val sr = if (item.routeState.isPresent && item.routeState.get().isIdle)
            item.routeState.get().data else Optional.empty()
        val showButton =
            sr.isPresent && ListUtils.isNotEmpty(sr.get().partialRoutes)
        binding.startRoute.visibility =
            if (showButton) View.VISIBLE else View.GONE
        binding.loading.visibility =
            if (item.routeState.isPresent && item.routeState.get().isLoading) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onBusSelected(item)
            }
        }

        binding.startRoute.setOnClickListener {
            if (listener.isPresent && item.routeState.isPresent) {
                listener.get().startRoute(item.routeState.get().data)
            }
        }

        if (listener.isPresent) {
            listener.get()
                .loadImage(item.bus, binding.icon)
        }
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        bind(holder.binding, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView =
        ItemView(ListItemBusBinding.bind(parent.inflate(R.layout.list_item_bus)))

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }

    inner class ItemView(val binding: ListItemBusBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<BusRadarItem>() {
        /**
         * Rows match by bus, so a changed route state updates the existing row instead of
         * replacing it.
         */
        override fun areItemsTheSame(old: BusRadarItem, new: BusRadarItem): Boolean =
            old.bus == new.bus

        override fun areContentsTheSame(old: BusRadarItem, new: BusRadarItem): Boolean =
            old == new
    }

    interface Listener {
        fun onBusSelected(busRadarItem: BusRadarItem)
        fun startRoute(route: Optional<Route>)
        fun loadImage(bus: Bus, imageView: ImageView)
    }
}
