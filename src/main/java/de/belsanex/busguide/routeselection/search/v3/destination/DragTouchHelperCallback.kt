package de.belsanex.busguide.routeselection.search.v3.destination

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * [ItemTouchHelper.Callback] for manual movement of items in a [RecyclerView]
 *
 * @property adapter reference to the [RecyclerView.Adapter] implementing the [DragTouchHelperAdapter]
 */
class DragTouchHelperCallback(val adapter: DragTouchHelperAdapter) : ItemTouchHelper.Callback() {

    // the last item is the add button
    private val RecyclerView.ViewHolder.isAddButton: Boolean
        get() = this.bindingAdapterPosition == adapter.itemCount() - 1

    /**
     * Only horizontal drags are allowed, swiping is disabled, and the trailing add button cannot
     * be dragged at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.isAddButton)
            makeMovementFlags(0, 0)
        else makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    // is called when an item is dragged onto another position
    override fun onMove(
        recyclerView: RecyclerView,
        sourceViewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing a move onto the add button keeps it in the last position.
        if (sourceViewHolder.isAddButton || targetViewHolder.isAddButton) {
            return false
        }
        // Positions are read before the move, and the adapter is expected to reorder its data and
        // notify the change.
        adapter.onItemMove(sourceViewHolder.bindingAdapterPosition to targetViewHolder.bindingAdapterPosition)
        return true
    }

    // color for selected item
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The highlight is applied when a drag or swipe starts, and clearView undoes it
        // afterwards.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.setBackgroundColor(Color.LTGRAY)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    // reset background after the interaction
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The background is forced to white rather than restored to what it was before.
        viewHolder.itemView.setBackgroundColor(Color.WHITE)
    }

}
