/*
 * Shows notices in a RecyclerView list and passes a tapped row's notice to the callback given at
 * construction. Each submitted list is diffed with the nested callback: rows match on title, and a
 * row is redrawn only when some field differs. Each holder's view is inflated once and bound again
 * whenever the holder is reused.
 */
package de.belsanex.busguide.currentinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemInfoBinding

class CurrentInfoAdapter(private val listener: (CurrentInfo)->Unit) :
    ListAdapter<CurrentInfo, CurrentInfoAdapter.ItemView>(CurrentInfoDiffCallback()) {

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val binding = ListItemInfoBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_info, parent, false)
        )
        return ItemView(binding)
    }


    private class CurrentInfoDiffCallback : DiffUtil.ItemCallback<CurrentInfo>() {
        /**
         * Notices with equal titles count as the same row, so duplicate titles in one list share
         * an identity.
         */
        override fun areItemsTheSame(old: CurrentInfo, new: CurrentInfo): Boolean =
            old.title == new.title

        override fun areContentsTheSame(old: CurrentInfo, new: CurrentInfo): Boolean =
            old == new
    }

    inner class ItemView(val binding: ListItemInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(currentInfo: CurrentInfo) {

            binding.root.also { root ->
                binding.title.text = currentInfo.title
                // A blank date string means there is no publish date, and the date view is hidden
                // instead of left empty. VISIBLE is set again in the other branch because a reused
                // holder may still be hidden.
                if (currentInfo.dateString().isBlank()) {
                    binding.date.visibility = View.GONE
                } else {
                    binding.date.visibility = View.VISIBLE
                    binding.date.text = currentInfo.dateString()
                }
                root.setOnClickListener {
                    listener(currentInfo)
                }
            }
        }
    }
}
