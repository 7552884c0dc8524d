/*
 * Lists bike box places in a RecyclerView and lets ListAdapter diff each submitted list. Callers
 * pass places to updateData, which wraps each one in a ViewModel and submits the result. Each row
 * shows the name, an availability text and an optional formatted distance, and a tap reports the
 * place to onItemClick.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemBikeBoxPlaceBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace

class BikeBoxListAdapter(
    val onItemClick: (BikeBoxPlace) -> Unit
) : ListAdapter<BikeBoxListAdapter.ViewModel, BikeBoxListAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindPlaceRow(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemBikeBoxPlaceBinding.bind(parent.inflate(R.layout.list_item_bike_box_place))
        return ViewHolder(binding)
    }

    /**
     * The places are wrapped anew on every call. submitList then compares the new wrappers with
     * the current list through DiffCallback.
     */
    fun updateData(places: List<BikeBoxPlace>) {
        val models = places
            .map { ViewModel(it) }
        submitList(models)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new
    }

    inner class ViewHolder(
        val binding: ListItemBikeBoxPlaceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindPlaceRow(data: ViewModel) = with(binding) {
            title.text = data.place.name
            subtitle.text = data.place.countText(root.context)

            // Rows are recycled, so visibility is set in both branches. Otherwise a view hidden
            // for one place would stay hidden for a later place that has a distance.
            if (data.place.distance == null) {
                distance.visibility = View.GONE
            } else {
                distance.visibility = View.VISIBLE
                distance.text = data.place.distance.toFormat()
            }

            // The lambda captures this row's place, so rebinding the holder points it at the new
            // item.
            root.setOnClickListener { onItemClick(data.place) }
        }
    }

    /**
     * This class is inner, so each wrapper also holds a reference to its adapter.
     */
    inner class ViewModel(
        val place: BikeBoxPlace
    )
}
