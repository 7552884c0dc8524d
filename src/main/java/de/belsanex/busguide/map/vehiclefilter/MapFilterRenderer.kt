/*
 * Binds one MapFilter to a list row: the icon is loaded from image, the name becomes the title, a
 * check mark shows for checked filters, and a tap hands the item to onFilterChanged.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.renderer.Renderer
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.utils.inflate

class MapFilterRenderer(
    private val imageLoader: MarkerImageLoader,
    private val onFilterChanged: (MapFilter) -> Unit
) : Renderer<MapFilter>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_map_filter)
    }

    override fun render(item: MapFilter) {
        with(view) {
            imageLoader.loadImage(item.image).into(findViewById<ImageView>(R.id.icon))
            findViewById<TextView>(R.id.title).text = item.name
            // INVISIBLE rather than GONE keeps the mark's space, and a null checked value counts
            // as unchecked.
            findViewById<ImageView>(R.id.check).visibility =
                if (item.checked == true) View.VISIBLE else View.INVISIBLE
            // Set on every bind, so a recycled row reports its current item.
            setOnClickListener { onFilterChanged(item) }
        }
    }
}
