/*
 * Shows saved trips in a RecyclerView as up to two sections, favorites first and then last used,
 * and each section gets a header row only when it has trips. setList flattens both trip lists into
 * one list of Item entries, and getItemViewType, onCreateViewHolder and onBindViewHolder turn each
 * entry into a header row or a trip row. Swipes go through an ItemTouchHelper bound to this
 * adapter, which must be attached with attachToRecyclerView. A dismissed trip is reported to the
 * listener and removed, and its section header is dropped once that section is empty. Clicks on a
 * row or on its star are passed to the optional listener.
 */
package de.belsanex.busguide.routeselection.search.v3

import solid.optional.Optional

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.SearchRouteListItemHeaderBinding
import de.belsanex.busguide.databinding.SearchRouteListItemItemBinding
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.search.v3.widget.TripLine
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeTouchHelperAdapter
import de.belsanex.busguide.routeselection.search.v3.widget.helper.TripSwipeHelperCallback
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder
import de.belsanex.busguide.utils.inflate

import io.reactivex.rxjava3.core.Flowable

internal class TripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragSwipeTouchHelperAdapter {

    /**
     * The helper's callback is given this adapter as its DragSwipeTouchHelperAdapter, so swipe
     * results come back to onItemDismiss.
     */
    private val mItemTouchHelper: ItemTouchHelper = ItemTouchHelper(TripSwipeHelperCallback(this))
    private var list: MutableList<Item> = ArrayList()
    /**
     * Stays empty until setListener is called, and every listener call below is skipped while it
     * is empty.
     */
    private var listener: Optional<SearchRouteAdapter.Listener> = Optional.empty()

    internal fun attachToRecyclerView(recyclerView: RecyclerView) {
        mItemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount() = this.list.size

    /**
     * Each entry kind maps to one of the companion object's view type constants, 0 to 3.
     */
    override fun getItemViewType(position: Int) = when (this.list[position].type) {
        ItemType.FAVORITE_HEADER -> TYPE_FAVORITE_HEADER
        ItemType.FAVORITE -> TYPE_FAVORITE
        ItemType.LAST_USED_HEADER -> TYPE_LAST_USED_HEADER
        ItemType.LAST_USED -> TYPE_LAST_USED
        else -> throw IllegalStateException("Unknown view type on position $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType

        // Header rows set their title once in their constructor, so only trip rows need binding
        // per position.
        if (viewType == TYPE_FAVORITE || viewType == TYPE_LAST_USED) {
            (holder as ItemViewHolder).bind(list[position].trip)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // Both sections share the same header and item layouts, and the header holder class
        // decides the title text.
        TYPE_FAVORITE_HEADER -> FavoriteHeaderViewHolder(SearchRouteListItemHeaderBinding.bind(parent.inflate(R.layout.search_route_list_item_header)))
        TYPE_FAVORITE -> ItemViewHolder(SearchRouteListItemItemBinding.bind(parent.inflate(R.layout.search_route_list_item_item)))
        TYPE_LAST_USED_HEADER -> LastUsedHeaderViewHolder(SearchRouteListItemHeaderBinding.bind(parent.inflate(R.layout.search_route_list_item_header)))
        TYPE_LAST_USED -> ItemViewHolder(SearchRouteListItemItemBinding.bind(parent.inflate(R.layout.search_route_list_item_item)))
        else -> throw IllegalStateException("Unknown view type $viewType")
    }

    /**
     * Header entries carry no trip, so a dismissed header returns before the listener or the list
     * is touched.
     */
    override fun onItemDismiss(position: Int) {
        val trip = this.list[position].trip ?: return

        if (listener.isPresent()) {
            listener.get().removeTrip(trip)
        }

        list.removeAt(position)
        notifyItemRemoved(position)

        // remove the favorites header once no favorite is left
        val index = Flowable.fromIterable(list)
                .filter { item -> item.type === ItemType.FAVORITE }
                .map { -1 }
                .switchIfEmpty(Flowable.fromIterable(list)
                        .filter { item -> item.type === ItemType.FAVORITE_HEADER }
                        .map { list.indexOf(it) })
                .blockingFirst(-1)

        // The chain emits -1 while any favorite is left. Otherwise it falls back to the favorites
        // header's index, found by reference because Item does not override equals, and
        // blockingFirst(-1) gives -1 when there is no header either. Example: [FH, F1, LH, L1]
        // with position 1 dismissed becomes [FH, LH, L1], the index is 0, and the list ends as
        // [LH, L1].
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }


        // remove the last used header once no last used trip is left
        val index2 = Flowable.fromIterable(list)
                .filter { item -> item.type === ItemType.LAST_USED }
                .map { -1 }
                .switchIfEmpty(Flowable.fromIterable(list)
                        .filter { item -> item.type === ItemType.LAST_USED_HEADER }
                        .map { list.indexOf(it) })
                .blockingFirst(-1)

        // index2 is computed after the favorites header may have been removed, so it points into
        // the current list. In the example above L1 remains, so index2 is -1 and nothing more is
        // removed.
        if (index2 != -1) {
            list.removeAt(index2)
            notifyItemRemoved(index2)
        }
    }

    /**
     * Returns false for every move and leaves the list unchanged.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) = false

    override fun onMoveFinished() {
        // do nothing
    }

    /**
     * Replaces the whole list with the favorites section followed by the last used section,
     * inserting each header only when its section is non-empty. Example: no favorites and last
     * used [a, b] gives [LAST_USED_HEADER, a, b], and two empty lists give an empty list.
     */
    fun setList(favorites: List<Trip>, lastUsed: List<Trip>) {
        val favoriteList = Flowable.fromIterable(favorites)
                .map { Item(it, ItemType.FAVORITE) }
                .toList()
                .flatMapPublisher { list ->
                    if (list.isNotEmpty()) {
                        list.add(0, Item(ItemType.FAVORITE_HEADER))
                    }
                    Flowable.fromIterable(list)
                }

        val lastUsedList = Flowable.fromIterable(lastUsed)
                .map { Item(it, ItemType.LAST_USED) }
                .toList()
                .flatMapPublisher { list ->
                    if (list.isNotEmpty()) {
                        list.add(0, Item(ItemType.LAST_USED_HEADER))
                    }
                    Flowable.fromIterable(list)
                }

        // blockingGet runs both chains synchronously on the calling thread before the new list is
        // assigned.
        list = Flowable.concat(favoriteList, lastUsedList)
                .toList()
                .blockingGet()

        // Old and new positions are not matched against each other, so every row is refreshed.
        notifyDataSetChanged()
    }

    fun setListener(listener: SearchRouteAdapter.Listener) {
        this.listener = Optional.of(listener)
    }

    internal inner class ItemViewHolder(val binding: SearchRouteListItemItemBinding) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

        fun bind(trip: Trip?) {
            val binding = this.binding

            trip ?: return

            itemView.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().showTrip(trip)
                }
            }

            // Each stop section is hidden when its stop is null and shown otherwise, because a
            // recycled row may still carry the visibility set for an earlier trip.
            if (trip.departure == null) {
                binding.departureLayout.visibility = View.GONE
            } else {
                binding.departureLayout.visibility = View.VISIBLE
                binding.departureLine.setType(TripLine.Type.DEPARTURE)
                binding.departure.text = trip.departure.fullName
            }

            if (trip.intermediate == null) {
                binding.intermediateLayout.visibility = View.GONE
            } else {
                binding.intermediateLayout.visibility = View.VISIBLE
                binding.intermediateLine.setType(TripLine.Type.INTERMEDIATE)
                binding.intermediate.text = trip.intermediate.fullName
                // A non-null, non-zero dwell time reads like "5 min Aufenthaltszeit", while null
                // or 0 reads "ohne Aufenthaltszeit".
                binding.dwellTime.text = if (trip.dwellTime != null && (trip.dwellTime == null || trip.dwellTime != 0))
                    trip.dwellTime.toString() + " min Aufenthaltszeit"
                else
                    "ohne Aufenthaltszeit"
            }

            if (trip.destination == null) {
                binding.destinationLayout.visibility = View.GONE
            } else {
                binding.destinationLayout.visibility = View.VISIBLE
                binding.destinationLine.setType(TripLine.Type.DESTINATION)
                binding.destination.text = trip.destination.fullName
            }

            // Favorites get a filled star and the matching content description, other trips an
            // outlined star. The click only reports the trip to the listener and does not change
            // the icon here.
            binding.favorite.setImageResource(
                    if (trip.favorite) R.drawable.ic_star_black_24dp else R.drawable.ic_star_border_black_24dp)
            binding.favorite.contentDescription = binding.root.resources.getString(
                    if (trip.favorite) R.string.content_description_favorite else R.string.content_description_unfavorite)
            binding.favorite.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onFavoriteChanged(trip)
                }
            }
        }

        /**
         * Light gray marks the row while it is selected, and onItemClear sets it back to white.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.WHITE)
        }
    }

    internal inner class FavoriteHeaderViewHolder(val binding: SearchRouteListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.title.setText(R.string.title_favorites)
        }
    }

    internal inner class LastUsedHeaderViewHolder(val binding: SearchRouteListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.title.setText(R.string.title_last_used)
        }
    }

    /**
     * Trip entries are built with the two-argument constructor, and header entries with the
     * type-only one, which leaves trip null.
     */
    inner class Item {
        var trip: Trip? = null
        var type: ItemType

        constructor(trip: Trip, type: ItemType) {
            this.trip = trip
            this.type = type
        }

        constructor(type: ItemType) {
            this.type = type
        }
    }

    enum class ItemType {
        FAVORITE_HEADER, FAVORITE, LAST_USED_HEADER, LAST_USED
    }

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder switches on them.
         */
        const val TYPE_FAVORITE = 1
        private const val TYPE_FAVORITE_HEADER = 0
        const val TYPE_LAST_USED = 3
        private const val TYPE_LAST_USED_HEADER = 2
    }
}
