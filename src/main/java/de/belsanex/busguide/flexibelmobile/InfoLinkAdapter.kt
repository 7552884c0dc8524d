/*
 * Shows an array of InfoLink entries as rows of titles and passes the tapped row's InfoLink to a
 * callback supplied by the caller. onCreateViewHolder inflates each row, and ItemView.bind fills
 * it in.
 */
package de.belsanex.busguide.flexibelmobile

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemGheBinding
import de.belsanex.busguide.utils.inflate

class InfoLinkAdapter(private val list: Array<InfoLink>,
                      private val onClicked: (InfoLink) -> Unit):
        RecyclerView.Adapter<InfoLinkAdapter.ItemView>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ItemView, position: Int) = holder.bind(list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView =
            ItemView(ListItemGheBinding.bind(parent.inflate(R.layout.list_item_ghe)))

    /**
     * This class is inner so that bind can reach the adapter's onClicked callback.
     */
    inner class ItemView(val binding: ListItemGheBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(info: InfoLink) {
            binding.title.text = info.title
            // Each bind replaces the previous listener, so a recycled row always reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                onClicked(info)
            }
        }
    }
}
