/*
 * Shows the route's stations as two or three reorderable rows. A row's role comes only from its
 * position and the row count: departure is first, an optional via station is in the middle, and
 * destination is last. Empty slots show prompt texts. Dragging starts from each row's handle, and
 * a move swaps list entries. When the drag finishes, the whole list is handed to the listener, and
 * a swipe removes a row and reports it as a via deletion. Each holder captures the listener when
 * it is created, so `setListener` needs to run before rows are created.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.SearchRouteListItemStationBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.v3.widget.RouteLine
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeHelperCallback
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeTouchHelperAdapter
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder
import de.belsanex.busguide.utils.inflate
import de.belsanex.busguide.utils.setHtml
import java.util.Collections
import solid.optional.Optional

/**
 * Adapter that implements [DragSwipeTouchHelperAdapter] and has the
 * "handle" for drag enabled.
 */
class DragSwipeDraggableAdapter : RecyclerView.Adapter<DragSwipeDraggableAdapter.ViewHolder>(), DragSwipeTouchHelperAdapter {

    /**
     * The callback is given this adapter as its `DragSwipeTouchHelperAdapter`. The adapter owns
     * this helper, and every holder uses it to start drags.
     */
    private val mItemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragSwipeHelperCallback(this))
    private var listener = Optional.empty<SearchRouteAdapter.Listener>()
    /**
     * Starts with two empty slots, for departure and destination. A third slot is inserted at
     * index 1 for a via station.
     */
    private val list: ArrayList<Optional<Station>> = arrayListOf(Optional.empty(), Optional.empty())

    /**
     * Used only when the via row is bound.
     */
    private var dwellTime = Optional.empty<Int>()


    /**
     * Inserts only when exactly two rows exist. Every row is rebound because the end rows hide
     * their add button once a via station exists.
     */
    private fun addIntermediateStation() {
        if(itemCount == 2) {
            list.add(1, Optional.empty())
            notifyDataSetChanged()
        }
    }

    private fun deleteIntermediateStation() {
        if(hasIntermediateStation()) {
            list.removeAt(1)
            notifyDataSetChanged()
        }
    }

    /**
     * The via row's presence is derived from the list size alone.
     */
    private fun hasIntermediateStation() = itemCount == 3

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        mItemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Gives the holder its position and the row count, which together decide its role.
        holder.bind(list[position], position, hasIntermediateStation(), dwellTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchRouteListItemStationBinding.bind(parent.inflate(R.layout.search_route_list_item_station))
        // The holder keeps the listener value current at creation time. A later `setListener` does
        // not reach existing holders.
        return ViewHolder(binding, mItemTouchHelper, listener)
    }

    /**
     * View holder that implements [ItemTouchHelperViewHolder] and has a
     * "handle" view that initiates a drag event when touched.
     */
    inner class ViewHolder(
        val binding: SearchRouteListItemStationBinding,
        private val mItemTouchHelper: ItemTouchHelper,
        private val listener: Optional<SearchRouteAdapter.Listener>
    ) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder, View.OnTouchListener {

        private val isViaStationEnable: Boolean = true

        init {
            binding.handle.setOnTouchListener(this)
        }

        private fun getTextColor(context: Context, isTint: Boolean): Int {
            return if(isTint) {
                ContextCompat.getColor(context, R.color.trip_station_active)
            } else {
                ContextCompat.getColor(context, R.color.trip_station_inactive)
            }
        }

        fun bind(station: Optional<Station>, position: Int, hasIntermediateStation: Boolean, dwellTime: Optional<Int>) {

            // The title uses the active colour when a station is chosen and the inactive colour
            // for an empty prompt.
            binding.title.setTextColor(getTextColor(itemView.context, station.isPresent()))

            // With two rows, position 1 is the destination. With three rows, position 1 is the via
            // station and position 2 is the destination.
            when(position) {
                0 -> {
                    bindDeparture(station, hasIntermediateStation)
                }
                1 -> {
                    if(hasIntermediateStation) {
                        bindIntermediate(station, dwellTime)
                    } else {
                        bindDestination(station, hasIntermediateStation)
                    }
                }
                2 -> {
                    if(hasIntermediateStation) {
                        bindDestination(station, hasIntermediateStation)
                    }
                }
            }
        }

        /**
         * Holders are recycled between roles, so each bind resets the click handlers, the add
         * button, the line type, and the visibility of the divider and dwell-time text.
         */
        private fun bindDeparture(station: Optional<Station>, hasIntermediateStation: Boolean) {
            itemView.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onSelectDepartureStation()
                }
            }
            if (isViaStationEnable) {
                binding.add.setOnClickListener {
                    if (listener.isPresent()) {
                        listener.get().addIntermediateStation()
                    }
                }
                // Hidden once a via row exists, because that row carries the delete control.
                binding.add.visibility = if (hasIntermediateStation) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.add.setType(EditIntermediateButton.Type.DEPARTURE)
            } else {
                binding.add.visibility = View.GONE
            }
            binding.line.setType(RouteLine.Type.DEPARTURE)
            if (station.isPresent()) {
                binding.title.text = station.get().fullName
            } else {
                binding.title.setText(R.string.select_departure)
            }

            binding.divider.root.visibility = View.VISIBLE
            binding.dwellTimeTv.visibility = View.GONE
        }

        private fun bindDestination(station: Optional<Station>, hasIntermediateStation: Boolean) {
            itemView.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onSelectDestinationStation()
                }
            }

            if (isViaStationEnable) {
                binding.add.setOnClickListener {
                    if (listener.isPresent()) {
                        listener.get().addIntermediateStation()
                    }
                }
                binding.add.visibility = if (hasIntermediateStation) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.add.setType(EditIntermediateButton.Type.DESTINATION)
            } else {
                binding.add.visibility = View.GONE
            }

            binding.line.setType(RouteLine.Type.DESTINATION)
            if (station.isPresent()) {
                binding.title.text = station.get().fullName
            } else {
                binding.title.setText(R.string.select_destination)
            }

            binding.divider.root.visibility = View.GONE
            binding.dwellTimeTv.visibility = View.GONE
        }

        private fun bindIntermediate(station: Optional<Station>, dwellTime: Optional<Int>) {
            itemView.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().onSelectIntermediateStation()
                }
            }

            // In the via row, the same button deletes the station instead of adding one.
            binding.add.setOnClickListener {
                if (listener.isPresent()) {
                    listener.get().deleteIntermediateStation()
                }
            }

            binding.add.visibility = View.VISIBLE
            binding.add.setType(EditIntermediateButton.Type.INTERMEDIATE)

            binding.line.setType(RouteLine.Type.INTERMEDIATE)

            if (station.isPresent()) {
                binding.title.text = station.get().fullName
            } else {
                binding.title.setText(R.string.select_via_station)
                binding.title.contentDescription = binding.root.resources.getString(R.string.select_via_station)
            }

            binding.divider.root.visibility = View.VISIBLE

            binding.dwellTimeTv.visibility = View.VISIBLE
            // A missing dwell time counts as 0 and shows the `dwell_time_null` text. For example,
            // 10 is formatted with `dwell_time_format`, and the result is wrapped in the HTML
            // format string.
            val time = dwellTime.or(0)
            val text = if ((time == 0)) {
                itemView.resources.getString(R.string.dwell_time_null)
            } else {
                itemView.resources.getString(R.string.dwell_time_format, time)
            }
            binding.dwellTimeTv.setHtml(itemView.resources.getString(R.string.dwell_time_html_format, text))
            binding.dwellTimeTv.setOnClickListener {
                if (listener.isPresent()) {
                    // Opens the dialog with the shown value, which is 0 when none is set.
                    listener.get().showDwellTimeDialog(time)
                }
            }
        }

        /**
         * Highlights the row while it is being dragged.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            // Restores the plain background when the drag or swipe ends.
            itemView.setBackgroundColor(Color.WHITE)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Starts the drag as soon as the handle is touched, with no long press needed.
            // Returning false leaves the event unconsumed.
            if (event.action == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startDrag(this)
                itemView.findViewById<ImageView>(R.id.handle).performClick()
            }
            return false
        }
    }

    /**
     * Removes the swiped row and then reports it to the listener as a via-station deletion.
     */
    override fun onItemDismiss(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        if(listener.isPresent()) {
            listener.get().deleteIntermediateStation()
        }
    }

    /**
     * Swaps neighbouring entries as the dragged row passes them. A `RuntimeException` is only
     * printed, and the move is still reported as accepted.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        try {
            Collections.swap(list, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * After the drop, the listener receives the adapter's own list object in its new order.
     */
    override fun onMoveFinished() {
        if(listener.isPresent()) {
            listener.get().onStationListReordered(list)
        }
    }

    fun setDepartureStation(station: Optional<Station>) {
        list[0] = station
        notifyItemChanged(0)
    }

    fun setDestinationStation(station: Optional<Station>) {
        // The destination is the last row, so its index is 2 with a via station and 1 without.
        val index = if(hasIntermediateStation()) {
            2
        } else {
            1
        }
        list[index] = station
        notifyItemChanged(index)
    }

    fun setDwellTime(stayMinutes: Optional<Int>) {
        // Stored even when no via row exists, and shown the next time a via row is bound.
        dwellTime = stayMinutes
        if(hasIntermediateStation()) {
            notifyItemChanged(1)
        }
    }

    fun setIntermediateStation(station: Optional<Station>) {
        // An existing via station is replaced in place, which redraws only that row.
        if(hasIntermediateStation()) {
            list[1] = station
            notifyItemChanged(1)
        } else {
            // An insert rebinds every row, since the end rows change their controls once a via
            // station exists.
            list.add(1, station)
            notifyDataSetChanged()
        }
    }

    fun setListener(listener: Optional<SearchRouteAdapter.Listener>) {
        this.listener = listener
    }

    fun showIntermediateStation(visibility: Boolean) {
        // Each direction does nothing if the via row is already in the requested state.
        when(visibility) {
            true -> addIntermediateStation()
            false -> deleteIntermediateStation()
        }
    }
}
