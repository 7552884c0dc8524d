/*
 * Shows tariff stations as RecyclerView rows with the station's full name and an optional rounded
 * distance, and reports row taps through the onClick callback. Callers pass stations to setData,
 * which wraps each one in ViewModel.Item and submits the list. The ListAdapter diffs that list
 * with DiffCallback, and onBindViewHolder fills each row from its item.
 */
package de.torvero.ticketing.taf.option.view.station.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemTicketStationBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.option.domain.model.TariffStation
import de.torvero.ticketing.taf.option.domain.model.fullName
import java.util.Locale

/**
 * showDistance only hides or shows the distance view; its text is still set either way.
 */
class TariffStationListAdapter(
    private val showDistance: Boolean = true,
    val onClick: (TariffStation) -> Unit
)
    : ListAdapter<TariffStationListAdapter.ViewModel, TariffStationListAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ListItemTicketStationBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Items are compared by full data-class equality of the wrapped station, so a station with
         * changed fields counts as one row removed and another inserted, not as an updated row.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
    }

    sealed class ViewModel {
        data class Item(
            val station: TariffStation
        ) : ViewModel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemTicketStationBinding.bind(
            parent.inflate(R.layout.list_item_ticket_station)
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        when (val item = getItem(position)) {
            is ViewModel.Item -> bindTicket(binding, item.station)
        }
    }

    private fun bindTicket(binding: ListItemTicketStationBinding, station: TariffStation) {
        binding.title.text = station.fullName()
        binding.distance.text = format(station.distance)
        binding.distance.visibility = if (showDistance) View.VISIBLE else View.GONE
        // The listener is set again on every bind so that a recycled row reports the station now
        // bound to it.
        binding.root.setOnClickListener {
            onClick.invoke(station)
        }
    }

    // Distances are rounded down to 5 m steps below 100 m, 10 m steps below 1000 m, and shown in km above.
    fun format(value: Int?) : String {
        // A missing distance gives empty text, but the view stays visible when showDistance is
        // true.
        if ( value == null )
            return ""
        if ( value <= 99 ) {
            // For example, 47 becomes 45 m.
            val rounded = value - (value % 5)
            return String.format(Locale.GERMANY, "%d m", rounded)
        }
        if ( value <= 999 ) {
            // For example, 347 becomes 340 m.
            val rounded = value - (value % 10)
            return String.format(Locale.GERMANY, "%d m", rounded)
        }
        // For example, 1234 becomes "1,2 km", because the German locale writes a decimal comma.
        return String.format(Locale.GERMANY, "%.1f km", value.toFloat()/1000)
    }


    fun setData(list: List<TariffStation>) {
        val models = list.map { ViewModel.Item(it) }
        // submitList compares the new list with the current one using DiffCallback and updates
        // only the rows that changed.
        submitList(models)
    }
}
