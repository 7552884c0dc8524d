/*
 * RecyclerView adapter that shows stations sorted by distance, each with an icon, a full name, a
 * formatted distance and, for stops only, an info icon. Callers pass data through submitList,
 * which sorts it and redraws every row. bind fills a recycled holder and sends taps to the
 * Listener. The constructor flags control whether the distance is shown and which info icon
 * appears.
 */
package de.belsanex.busguide.routeselection.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemStationWithDepartureBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class StationDepartureAdapter(
    private val distanceVisibility: Boolean = true,
    private val showInfoIcon: Boolean = false,
    private val listener: Listener,
) : RecyclerView.Adapter<StationDepartureAdapter.ViewHolder>() {

    private var list: List<Station> = emptyList()

    interface Listener {
        fun onStationClicked(station: Station)
        fun onDepartureInfoClicked(station: Station)
    }

    inner class ViewHolder(val binding: ListItemStationWithDepartureBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun bind(holder: ViewHolder, station: Station) {
        val binding = holder.binding
        val resources = binding.root.resources
        val contentDescription = station.getContentDescription(resources)
        binding.icon.setStation(station)
        binding.title.text = station.fullName
        /**
         * Only stops get the info icon: with showInfoIcon it is the gray navigate-next drawable,
         * otherwise the query_builder drawable tinted with the main colour.
         */
        if (station.type == StationType.Stop.value) {
            // Recycled holders may have hidden the icon for a non-stop entry
            binding.info.visibility = View.VISIBLE
            binding.info.setImageDrawable(
                if (showInfoIcon) ColorUtil.drawableWithColor(
                    binding.root.context, R.drawable.ic_navigate_next_gray_24dp, android.R.color.darker_gray
                ) else ColorUtil.drawableWithMainColor(binding.root.context, R.drawable.ic_query_builder_black_24dp)
            )
            binding.info.contentDescription = binding.root.resources.getString(
                R.string.content_description_more_station_info, contentDescription
            )
        } else binding.info.visibility = View.GONE
        binding.distance.apply {
            visibility = if (distanceVisibility) View.VISIBLE else View.GONE
            text = DistanceUtil.getFormat(station.distance)
        }
        /**
         * The row description always includes the distance, even when distanceVisibility hides the
         * distance text.
         */
        binding.root.contentDescription = contentDescription + " Entfernung:" + DistanceUtil.getFormat(station.distance)
        binding.root.setOnClickListener {
            listener.onStationClicked(station)
        }
        /**
         * With showInfoIcon set, the info icon gets no listener here, so onDepartureInfoClicked is
         * never reported.
         */
        if (!showInfoIcon) {
            binding.info.setOnClickListener { listener.onDepartureInfoClicked(station) }
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder, list[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        ListItemStationWithDepartureBinding.bind(viewGroup.inflate(R.layout.list_item_station_with_departure))
    )

    fun submitList(list: List<Station>) {
        // Stores a sorted copy in ascending distance without changing the caller's list, so
        // distances 300, 50, 120 become 50, 120, 300.
        this.list = list.sortedBy { it.distance }
        notifyDataSetChanged()
    }
}
