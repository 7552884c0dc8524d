/*
 * Builds a vertical search screen from a fixed list of sections: a date row, a station list, a
 * search button, a favorite-destination strip and a trips list. The station, trip and destination
 * sections each host a nested RecyclerView whose adapter is owned here. Setter calls push data
 * straight into those nested adapters, so no outer notify is needed for them. A BehaviorRelay edit
 * flag drives both the destination adapter's edit mode and the edit button label, and every
 * subscription on it is collected in one CompositeDisposable that destroy clears.
 */
package de.belsanex.busguide.routeselection.search.v3

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import solid.optional.Optional

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.SearchRouteListItemButtonBinding
import de.belsanex.busguide.databinding.SearchRouteListItemDateBinding
import de.belsanex.busguide.databinding.SearchRouteListItemDestinationBinding
import de.belsanex.busguide.databinding.SearchRouteListItemListBinding
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.parseToString
import de.belsanex.busguide.routeselection.search.v3.destination.DragTouchHelperCallback
import de.belsanex.busguide.routeselection.search.v3.destination.TripDestinationAdapter
import de.belsanex.busguide.utils.inflate

class SearchRouteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; TYPE_LIST
     * and TYPE_TRIPS inflate the same list layout but get different holders.
     */
    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_LIST = 1
        private const val TYPE_BUTTON = 2
        private const val TYPE_TRIPS = 3
        private const val TYPE_DESTINATION = 4
    }

    /**
     * Order of this list is the order of sections on screen; index 0 is the date item, which
     * setTripDate overwrites in place, and the initial order puts DESTINATION at index 3, before
     * TRIPS.
     */
    private val list = ArrayList<Item>()
    /**
     * Stays empty until setListener is called; click handlers check isPresent, so taps before that
     * do nothing.
     */
    private var listener: Optional<Listener> = Optional.empty()

    private val stationAdapter = DragSwipeDraggableAdapter()
    private val favoriteAdapter = TripAdapter()
    private val destinationAdapter = TripDestinationAdapter()
    /**
     * Starts false; because a BehaviorRelay replays its latest value, a destinations holder
     * created later still shows the current label.
     */
    private val edit = BehaviorRelay.createDefault(false)

    private val disposables = CompositeDisposable()

    init {
        list.add(Item(ItemType.DATE))
        list.add(Item(ItemType.LIST))
        list.add(Item(ItemType.BUTTON))
        list.add(Item(ItemType.DESTINATION))
        list.add(Item(ItemType.TRIPS))
        // Mirrors every edit value into the destination adapter, starting with the initial false.
        edit
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe { destinationAdapter.setEditMode(it) }
            .addTo(disposables)
    }

    /**
     * Clears all subscriptions, including those added by each DestinationsViewHolder, then lets
     * the destination adapter release its own resources.
     */
    fun destroy() {
        disposables.clear()
        destinationAdapter.destroy()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            ItemType.DATE -> TYPE_DATE
            ItemType.LIST -> TYPE_LIST
            ItemType.BUTTON -> TYPE_BUTTON
            ItemType.TRIPS -> TYPE_TRIPS
            ItemType.DESTINATION -> TYPE_DESTINATION
        }
    }

    /**
     * Only the date row depends on position data; the other sections are wired once in their
     * holder's init and need no rebinding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_DATE -> (holder as DateViewHolder).bind(list[position].date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_DATE -> DateViewHolder(SearchRouteListItemDateBinding.bind(parent.inflate(R.layout.search_route_list_item_date)))
        TYPE_LIST -> ListViewHolder(SearchRouteListItemListBinding.bind(parent.inflate(R.layout.search_route_list_item_list)))
        TYPE_BUTTON -> ButtonViewHolder(SearchRouteListItemButtonBinding.bind(parent.inflate(R.layout.search_route_list_item_button)))
        TYPE_TRIPS -> TripsViewHolder(SearchRouteListItemListBinding.bind(parent.inflate(R.layout.search_route_list_item_list)))
        TYPE_DESTINATION -> DestinationsViewHolder(SearchRouteListItemDestinationBinding.bind(parent.inflate(R.layout.search_route_list_item_destination)))
        else -> throw IllegalStateException("Unknown view type $viewType")
    }

    /**
     * Pushing false ends edit mode, which updates the destination adapter and switches the edit
     * button label back.
     */
    fun reset() {
        edit.accept(false)
    }

    internal fun setDepartureStation(station: Optional<Station>) {
        stationAdapter.setDepartureStation(station)
    }

    internal fun setDestinationStation(station: Optional<Station>) {
        stationAdapter.setDestinationStation(station)
    }

    fun setDwellTime(minutes: Optional<Int>) {
        stationAdapter.setDwellTime(minutes)
    }

    internal fun setIntermediateStation(station: Optional<Station>) {
        stationAdapter.setIntermediateStation(station)
    }

    /**
     * The destination and favorite adapters get the new listener right away, while the station
     * adapter only receives it when a ListViewHolder is created.
     */
    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
        destinationAdapter.listener = listener
        favoriteAdapter.setListener(listener)
    }

    /**
     * Replaces index 0 with a new DATE item and notifies that position so the date row rebinds; a
     * null date leaves the shown text as it was, because bind only writes text for a non-null
     * date.
     */
    fun setTripDate(tripDate: TripDate?) {
        list[0] = Item(tripDate)
        notifyItemChanged(0)
    }

    /**
     * The existence check keeps a second DESTINATION item out. Inserting at 3 puts the strip
     * between the button and the trips, as in the initial order. On removal the index is read
     * before removeAll, so notifyItemRemoved gets the old position, for example 3 with the initial
     * list.
     */
    fun showFavoriteDestinationView(visibility: Boolean) {
        if (visibility) {
            if (list.find { it.type == ItemType.DESTINATION } == null) {
                list.add(3, Item(ItemType.DESTINATION))
                notifyItemInserted(3)
            }
        } else {
            if (list.find { it.type == ItemType.DESTINATION } != null) {
                val index = list.indexOfFirst { it.type == ItemType.DESTINATION }
                if (list.removeAll { it.type == ItemType.DESTINATION }) {
                    notifyItemRemoved(index)
                }
            }
        }
    }

    internal fun showIntermediateStation(visibility: Boolean) {
        stationAdapter.showIntermediateStation(visibility)
    }

    fun showTrips(favorites: List<Trip>, lastUsed: List<Trip>, destinations: List<FavoriteDestination>) {
        favoriteAdapter.setList(favorites, lastUsed)
        destinationAdapter.setList(destinations)
    }

    inner class ButtonViewHolder(val binding: SearchRouteListItemButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onSearchRouteClicked()
                }
            }
        }
    }

    inner class DateViewHolder(val binding: SearchRouteListItemDateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: TripDate?) {
            // Set again on every bind, so the handler passes the date of the latest binding.
            itemView.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onSelectTripDate(date)
                }
            }
            if (date != null) {
                binding.date.text = date.parseToString(itemView.context)
            }
        }

    }

    inner class DestinationsViewHolder(val binding: SearchRouteListItemDestinationBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                adapter = destinationAdapter
                // Attaching the drag callback to the shared destination adapter lets destinations
                // be reordered by dragging in the horizontal strip.
                val callback = DragTouchHelperCallback(destinationAdapter)
                ItemTouchHelper(callback).attachToRecyclerView(this)
            }
            val editView = itemView.findViewById<TextView>(R.id.editButton)
            editView.setOnClickListener {
                // Flips the flag; comparing with != true treats a missing value as false, so the
                // first tap turns edit mode on.
                edit.accept(edit.value != true)
            }
            // Each destinations holder adds its own subscription to the shared disposables, and
            // these last until destroy.
            edit
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe { editView.text = binding.root.resources.getString(if (it) R.string.done else R.string.edit) }
                .addTo(disposables)
        }
    }

    inner class ListViewHolder(val binding: SearchRouteListItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(binding.root.context)
                // The station adapter is handed the listener Optional as it stands when this
                // holder is created.
                stationAdapter.attachToRecyclerView(this)
                stationAdapter.setListener(listener)
                adapter = stationAdapter
            }
        }
    }

    inner class TripsViewHolder(val binding: SearchRouteListItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(binding.root.context)
                // Adds dividers between trip rows.
                addItemDecoration(DividerItemDecoration(itemView.context))
                favoriteAdapter.attachToRecyclerView(this)
                adapter = favoriteAdapter
            }
        }
    }

    /**
     * Only items built from a date have type DATE and carry a date; items built from a type keep
     * date null.
     */
    inner class Item {
        var type: ItemType
        var date: TripDate? = null

        constructor(date: TripDate?) {
            this.type = ItemType.DATE
            this.date = date
        }

        constructor(type: ItemType) {
            this.type = type
        }
    }

    enum class ItemType {
        DATE,
        LIST,
        BUTTON,
        TRIPS,
        DESTINATION
    }

    /**
     * Callbacks fired from this adapter's holders and from the nested adapters it forwards the
     * listener to.
     */
    interface Listener {
        fun onSearchRouteClicked()
        fun onSelectDepartureStation()
        fun onSelectTripDate(date: TripDate?)
        fun deleteIntermediateStation()
        fun addIntermediateStation()
        fun showDwellTimeDialog(dwellTime: Int)
        fun onSelectIntermediateStation()
        fun onSelectDestinationStation()
        fun onStationListReordered(list: List<Optional<Station>>)
        fun onFavoriteChanged(trip: Trip)
        fun showTrip(trip: Trip)
        fun removeTrip(trip: Trip)
        // Favorites
        fun onDestinationClicked(destination: FavoriteDestination)
        fun onEditDestinationClicked(destination: FavoriteDestination)
        fun onAddDestinationClicked()
        fun onSortChanged(source: Pair<FavoriteDestination, Int>, target: Pair<FavoriteDestination, Int>)
        fun showHideFavoriteDestinationDialog()
    }

}
