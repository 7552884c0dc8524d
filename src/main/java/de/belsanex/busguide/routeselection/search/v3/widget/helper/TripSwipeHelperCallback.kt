package de.belsanex.busguide.routeselection.search.v3.widget.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TripSwipeHelperCallback(adapter: DragSwipeTouchHelperAdapter) : DragSwipeHelperCallback(adapter) {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only items of view type 1 or 3 can be swiped, and only to the left; nothing can be dragged
        val dragFlags: Int
        dragFlags =
            if (viewHolder.itemViewType == 1 || viewHolder.itemViewType == 3) {
                ItemTouchHelper.LEFT
            } else {
                0
            }
        // The value computed above fills the swipe slot and the drag slot is 0, so long-press
        // dragging never starts.
        return ItemTouchHelper.Callback.makeMovementFlags(0, dragFlags)
    }

    /**
     * Never reached in practice, since no drag flags are set; returning false leaves positions
     * unchanged.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }
}
