/*
 * Binds one RentalBike to a list row: its name, an optional availability line, a formatted
 * distance, an icon that Glide loads from a URL built by MarkerImageLoader, and a click handler
 * that forwards to Listener. inflate creates the row layout, and render later fills it through the
 * inherited view.
 */
package de.belsanex.busguide.rentalbikes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import de.belsanex.busguide.R
import de.belsanex.busguide.core.renderer.Renderer
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class RentalBikeRenderer(
        private val imageLoader: MarkerImageLoader,
        private val listener: RentalBikeRenderer.Listener) : Renderer<RentalBike>() {

    interface Listener {
        fun onClick(rentalBike: RentalBike)
    }

    override fun render(item: RentalBike) {
        view.findViewById<TextView>(R.id.title).text = item.name

        val available = item.available
        view.findViewById<TextView>(R.id.subtitle).apply {
            // Visibility is set in both cases so a reused row never keeps a subtitle from an
            // earlier bike; it is hidden when availability is null.
            visibility = if (available != null) View.VISIBLE else View.GONE
            available?.let { availability ->
                text = view.resources.run {
                    when (availability) {
                        // 1 uses the singular string; any other count, e.g. 3, uses the plural
                        // format filled with 3.
                        1 -> getString(R.string.availability_bike)
                        else -> getString(R.string.availability_bikes, availability)
                    }
                }
            }
        }

        view.findViewById<TextView>(R.id.distance).apply {
            // Distance is always shown, so visibility is reset explicitly for reused rows.
            visibility = View.VISIBLE
            text = DistanceUtil.getFormat(item.distance)
        }

        Glide.with(view)
                .load(imageLoader.buildUrl(item.imageName))
                .into(view.findViewById<ImageView>(R.id.icon))

        // The lambda captures this item, so rendering another item into the row replaces the click
        // target.
        view.setOnClickListener { listener.onClick(item) }
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View = parent.inflate(R.layout.list_item_rental_bikes)
}
