/*
 * Shows a list of image URLs in a RecyclerView, with one Glide-loaded image per row. On each bind
 * the adapter hands the current listener to the holder, and the holder calls it with that row's
 * URL when the row is tapped.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemBikeBoxGalleryBinding
import de.torvero.ticketing.kit.core.util.inflate

class BikeBoxGalleryAdapter(var list: List<String>) : RecyclerView.Adapter<BikeBoxGalleryAdapter.ViewHolder>() {
    /**
     * The default does nothing. Set it before rows are bound, because each holder keeps the
     * listener it received at bind time.
     */
    var listener: (String) -> Unit = {}

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemBikeBoxGalleryBinding.bind(parent.inflate(R.layout.list_item_bike_box_gallery)))

    class ViewHolder(val binding: ListItemBikeBoxGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String, listener: (String) -> Unit) {
            Glide.with(binding.root.context)
                .load(url)
                .into(binding.image)

            // Rebinding a recycled holder replaces this handler, so a tap always reports the URL
            // the row currently shows.
            binding.root.setOnClickListener { listener(url) }
        }
    }
}
