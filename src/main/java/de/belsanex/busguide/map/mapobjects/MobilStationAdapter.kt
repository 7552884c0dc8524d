/*
 * Lists map objects in a RecyclerView, followed by link entries, using two view types chosen by
 * position. setList swaps in both lists and redraws everything, and the map object count acts as
 * the offset where links begin. Map object rows load a logo through MarkerImageLoader and show a
 * title and an availability text worded per vehicle kind, while link rows show only text. Taps on
 * either row kind are passed to the Listener.
 */
package de.belsanex.busguide.map.mapobjects

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMobilStationBinding
import de.belsanex.busguide.databinding.ListItemMobilStationLinkBinding
import de.belsanex.busguide.utils.inflate

class MobilStationAdapter(
    private val listener: Listener,
    private val imageWebService: MarkerImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LINK = 1
    }

    /**
     * Map objects fill positions 0 until list.size.
     */
    private var list = emptyList<MapObject>()
    private var links = emptyList<MapObjectLink>()

    // map objects come first, the links follow after them
    override fun getItemViewType(position: Int): Int = if (position < list.size) TYPE_ITEM else TYPE_LINK

    /**
     * With 3 map objects and 2 links the count is 5, and position 4 is bound to links[1].
     */
    override fun getItemCount(): Int = list.size + links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each row layout is inflated and then wrapped in its binding; any view type other
            // than TYPE_ITEM gets the link layout.
            TYPE_ITEM -> ListItemViewHolder(ListItemMobilStationBinding.bind(parent.inflate(R.layout.list_item_mobil_station)))
            else -> LinkItemViewHolder(ListItemMobilStationLinkBinding.bind(parent.inflate(R.layout.list_item_mobil_station_link)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Link positions are shifted back by the map object count to index into links.
            holder.itemViewType == TYPE_ITEM -> (holder as ListItemViewHolder).bind(list[position])
            else -> (holder as LinkItemViewHolder).bind(links[position - list.size])
        }
    }

    /**
     * Both lists are replaced together and every row is rebound, since no per-item changes are
     * computed.
     */
    fun setList(list: List<MapObject>, links: List<MapObjectLink>) {
        this.list = list
        this.links = links
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LinkItemViewHolder(val binding: ListItemMobilStationLinkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(objectLink: MapObjectLink) {
            with(binding) {
                link.setText(objectLink.text)
                root.setOnClickListener { listener.onMobilStationLinkClicked(objectLink) }
            }
        }
    }

    inner class ListItemViewHolder(val binding: ListItemMobilStationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mapObject: MapObject) {
            with(binding) {
                // The click listener is set again on each bind because recycled holders show
                // different objects.
                root.setOnClickListener { listener.onMobilStationClicked(mapObject) }
                imageWebService.loadImage(mapObject.logoName).into(image)
                // TextUtils.isEmpty treats null and "" alike, so either falls back to "name,
                // locality".
                title.text = if (TextUtils.isEmpty(mapObject.headline)) "${mapObject.name}, ${mapObject.locality}" else mapObject.headline
                mapObject.available.also { available ->
                    if (available == null) {
                        // With no count the availability line takes no space at all.
                        availability.visibility = View.GONE
                    } else {
                        availability.visibility = View.VISIBLE
                        // A count of exactly 1 picks the singular string; other counts fill the
                        // plural string's format argument, e.g. 4 bikes.
                        availability.text = when {
                            mapObject.type.isMetropolradruhr() or mapObject.type.isBikeAndRide() -> if (available == 1) {
                                itemView.resources.getString(R.string.availability_bike)
                            } else {
                                itemView.resources.getString(R.string.availability_bikes, available)
                            }
                            mapObject.type.isStadtMobil() or mapObject.type.isRuhrAuto() -> if (available == 1) {
                                itemView.resources.getString(R.string.availability_car)
                            } else {
                                itemView.resources.getString(R.string.availability_cars, available)
                            }
                            mapObject.type.isSigoBike() or mapObject.type.isSigoLast() -> if (available == 1) {
                                itemView.resources.getString(R.string.availability_bike)
                            } else {
                                itemView.resources.getString(R.string.availability_bikes, available)
                            }
                            else -> return
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives row taps, one method per row kind.
     */
    interface Listener {
        fun onMobilStationClicked(mapObject: MapObject)
        fun onMobilStationLinkClicked(objectLink: MapObjectLink)
    }
}
