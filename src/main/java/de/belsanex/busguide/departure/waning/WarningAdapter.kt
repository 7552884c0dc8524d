/*
 * Shows warnings as expandable rows, with the title in the header and the text in the body. Each
 * ItemView renders both as HTML and hides the body and arrow when the text is empty. A header tap
 * toggles the layout while the arrow rotates with it. The DiffCallback treats warnings with the
 * same title as the same row.
 */
package de.belsanex.busguide.departure.waning

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemWarnigBinding
import de.belsanex.busguide.utils.inflate
import de.belsanex.busguide.utils.setHtml

class WarningAdapter : ListAdapter<Warning, WarningAdapter.ItemView>(DiffCallback()) {


    override fun onBindViewHolder(holder: ItemView, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val binding = ListItemWarnigBinding.bind(parent.inflate(R.layout.list_item_warnig))
        return ItemView(binding)
    }

    inner class ItemView(val binding: ListItemWarnigBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(warning: Warning) {

            // The arrow angle is 180 times the listener's first value, so 0.5 gives 90 degrees and
            // 1 gives 180.
            binding.expandableLayout.setOnExpansionUpdateListener { rotation, _ ->
                binding.icon.rotation = 180 * rotation
            }

            binding.title.setHtml(warning.title)
            binding.text.setHtml(warning.text)

            // With empty text there is nothing to expand, so only the title remains visible.
            val visibility = if (TextUtils.isEmpty(warning.text)) View.GONE else View.VISIBLE
            binding.icon.visibility = visibility
            binding.text.visibility = visibility


            // Listeners are set again on every bind because holders are reused for other warnings.
            binding.header.setOnClickListener { binding.expandableLayout.toggle() }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Warning>() {
        override fun areItemsTheSame(old: Warning, new: Warning): Boolean {
            // Two warnings sharing a title count as one item; data class equality then compares
            // title and text to decide whether to rebind.
            return old.title == new.title
        }

        override fun areContentsTheSame(old: Warning, new: Warning): Boolean {
            return old == new
        }
    }

}
