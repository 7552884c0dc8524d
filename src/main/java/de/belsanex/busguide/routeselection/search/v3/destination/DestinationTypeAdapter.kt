/*
 * Lists every DestinationType as a tappable icon and highlights the one given to setData. setData
 * rebuilds the whole list and marks only the matching type, and ListAdapter diffs it against the
 * previous list. bindItem draws the selected icon white on the destination_bg background, and the
 * others in main_color with no background. Taps report the type through onTypeClick.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemDestinationTypeBinding
import de.belsanex.busguide.routeselection.model.DestinationType
import de.belsanex.busguide.routeselection.model.drawableRes
import de.belsanex.busguide.utils.inflate

class DestinationTypeAdapter(private val onTypeClick: (DestinationType) -> Unit) :
    ListAdapter<DestinationTypeAdapter.ViewModel, DestinationTypeAdapter.ViewHolder>(DiffCallback()) {

    data class ViewModel(
        val type: DestinationType,
        val selected: Boolean = false
    )

    fun setData(selected: DestinationType) {
        /**
         * The list follows the order of values(). For example, with types A, B and C and B
         * selected, the flags are false, true, false.
         */
        submitList(DestinationType.values().map { ViewModel(it, it == selected) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemDestinationTypeBinding.bind(parent.inflate(R.layout.list_item_destination_type))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.bindItem(getItem(position))
    }

    private fun ListItemDestinationTypeBinding.bindItem(item: ViewModel) {
        image.setImageResource(item.type.drawableRes())
        root.setOnClickListener { onTypeClick(item.type) }
        // Both the background and the colour filter are set in each branch, so a recycled holder
        // keeps nothing from its previous item.
        image.background = if (item.selected) {
            ContextCompat.getDrawable(root.context, R.drawable.destination_bg)
        } else {
            null
        }
        with(image) {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    root.context,
                    if (item.selected) android.R.color.white else R.color.main_color
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Whole-object equality makes a row whose selected flag changed count as a different item.
         * DiffUtil therefore removes and reinserts it instead of rebinding it in place.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any = Unit
    }

    inner class ViewHolder(val binding: ListItemDestinationTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
