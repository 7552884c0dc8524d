/*
 * Lists defects by name in a RecyclerView and passes the tapped row's Defect to onClick. setData
 * replaces the whole list and redraws every row.
 */
package de.belsanex.busguide.defects.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemStationDeviceBinding
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.utils.inflate

class DefectableStationAdapter(val onClick: (Defect) -> Unit) :
    RecyclerView.Adapter<DefectableStationAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ListItemStationDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var list: List<Defect> = emptyList()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        with(holder.binding) {
            title.text = item.name
            // The listener is set again on each bind, so a recycled row reports the Defect it
            // shows now, not the one it showed before.
            root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemStationDeviceBinding.bind(parent.inflate(R.layout.list_item_station_device))
        return ViewHolder(binding)
    }

    fun setData(list: List<Defect>) {
        // The adapter keeps the given list itself and does not copy it.
        this.list = list
        notifyDataSetChanged()
    }
}
