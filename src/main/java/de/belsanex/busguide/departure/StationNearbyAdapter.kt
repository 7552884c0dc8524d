/*
 * Shows stations as a clickable list, nearest first. Callers hand a list to setList, which sorts
 * it and submits it to the ListAdapter. The DiffCallback decides which rows change, and each
 * ViewHolder fills the icon, name, distance and spoken label from one Station. The showDistance
 * flag is shared by all holders and read at bind time, and tapping a row passes its station to
 * onStationClicked.
 */
package de.belsanex.busguide.departure

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemStationWithArrowBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class StationNearbyAdapter(
    val onStationClicked: (Station) -> Unit
) : ListAdapter<Station, StationNearbyAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Kept between calls, so setList without the flag reuses the last value, which is initially
     * true.
     */
    private var showDistance = true


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemStationWithArrowBinding.bind(viewGroup.inflate(R.layout.list_item_station_with_arrow))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    fun setList(list: List<Station>) {
        // sortedBy returns a new list, so the caller's list is left as is; stations with equal
        // distance keep their input order.
        submitList(list.sortedBy { it.distance })
    }

    fun setList(list: List<Station>, showDistance: Boolean) {
        // Set before submitting so rows bound from this list read the new value.
        this.showDistance = showDistance
        submitList(list.sortedBy { it.distance })
    }

    inner class ViewHolder(val binding: ListItemStationWithArrowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(station: Station) {
            val description = station.getContentDescription(binding.root.resources)
            binding.icon.setStation(station)
            binding.title.text = station.fullName
            binding.info.contentDescription = binding.root.resources.getString(R.string.content_description_more_station_info, description)

            if (showDistance) {
                binding.distance.text = DistanceUtil.getFormat(station.distance)
                // For a description D and distance text X, the row's spoken label becomes "D
                // Entfernung:X".
                binding.root.contentDescription = description + " Entfernung:" + DistanceUtil.getFormat(station.distance)
            }else{
                binding.distance.text = ""
                binding.root.contentDescription = description
            }

            // Set on every bind because holders are reused; the lambda captures this bind's
            // station, so a recycled row reports the station it now shows.
            binding.root.setOnClickListener { onStationClicked(station) }
        }

    }

    private class DiffCallback : DiffUtil.ItemCallback<Station>() {
        override fun areItemsTheSame(old: Station, new: Station): Boolean {
            // Rows are matched by station id, and a matched row is only rebound when
            // strictlyEquals reports a change.
            return old.id == new.id
        }

        override fun areContentsTheSame(old: Station, new: Station): Boolean {
            return old.strictlyEquals(new)
        }
    }
}
