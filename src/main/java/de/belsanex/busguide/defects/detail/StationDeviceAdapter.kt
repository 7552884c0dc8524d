/*
 * Turns a Defect into a flat row list and shows it in a RecyclerView: one header row with the
 * defect name, then one row per station device. Each row's layout resource id is also its view
 * type, so onCreateViewHolder can inflate that id directly. onBindViewHolder pairs the holder's
 * binding class with the row model to pick the bind method. Nothing shows until setData is called.
 */
package de.belsanex.busguide.defects.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemSettingSectionHeaderBinding
import de.belsanex.busguide.databinding.ListItemStationDeviceBinding
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.StationDevice
import de.belsanex.busguide.utils.inflate

/**
 * Adapter for list of [StationDevice]s.
 */
class StationDeviceAdapter(val onClick: (station: StationDevice) -> Unit) : RecyclerView.Adapter<StationDeviceAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setData and empty until then, so the list reports zero rows before
     * the first call.
     */
    private var list: List<ViewModel> = listOf()

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ViewModel.Header -> R.layout.list_item_setting_section_header
            is ViewModel.Item -> R.layout.list_item_station_device

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]
            // Both checks must match; a binding that disagrees with the row model leaves the row
            // unbound.
            if (this is ListItemSettingSectionHeaderBinding && model is ViewModel.Header) bindHeader(this, model.title)
            else if (this is ListItemStationDeviceBinding && model is ViewModel.Item) bindItem(this, model.item)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the header layout id gets a station device row.
        return if (viewType == R.layout.list_item_setting_section_header) {
            ViewHolder(ListItemSettingSectionHeaderBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(ListItemStationDeviceBinding.bind(parent.inflate(viewType)))
        }
    }

    fun setData(defect: Defect) {
        val header = listOf(ViewModel.Header(defect.name))
        // A null device list yields only the header row. A defect with three devices gives four
        // rows, with the devices at positions 1 to 3.
        val items = (defect.list ?: emptyList()).map { ViewModel.Item(it) }
        this.list = header + items
        notifyDataSetChanged()
    }

    private fun bindHeader(binding: ListItemSettingSectionHeaderBinding, title: String) {
        binding.header.text = title
    }

    private fun bindItem(binding: ListItemStationDeviceBinding, item: StationDevice) = with(binding) {
        title.text = item.name
        // Set again on every bind, so a recycled row reports the device it currently shows.
        root.setOnClickListener { onClick(item) }
    }

    sealed class ViewModel {

        data class Header(val title: String) : ViewModel()

        data class Item(val item: StationDevice) : ViewModel()
    }


    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
