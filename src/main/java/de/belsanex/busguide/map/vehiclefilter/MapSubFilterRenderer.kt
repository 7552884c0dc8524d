/*
 * Binds a MapFilter to a sub-filter row, showing its name and reporting clicks on the row with
 * that item.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.renderer.Renderer
import de.belsanex.busguide.utils.inflate

class MapSubFilterRenderer(
        internal var onSubFilterClicked: (MapFilter) -> Unit
) : Renderer<MapFilter>() {
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View =
            parent.inflate(R.layout.list_item_map_subfilter)

    override fun render(item: MapFilter) {
        view.apply {
            view.findViewById<TextView>(R.id.title).text = item.name
            // Set again on each render, so a click reports the item last bound to this view.
            setOnClickListener {
                onSubFilterClicked(item)
            }
        }
    }

}
