/*
 * Drives drag-to-reorder for a RecyclerView through an ItemTouchHelper. The helper calls onMove
 * for every slot a lifted row passes, and each step goes to the adapter as a pair of positions.
 * onSelectedChanged and clearView bracket one gesture: they tell the row's holder when it is
 * lifted and dropped, and tell the adapter once the gesture is over.
 */
package de.belsanex.busguide.routeselection.search.v3.widget.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder

/**
 * [ItemTouchHelper.Callback] that forwards moves, swipes and the end of a drag to the
 * [DragSwipeTouchHelperAdapter]. Rows are dragged up and down by their handle (the adapter starts
 * the drag), not by a long press.
 */
open class DragSwipeHelperCallback(private val adapter: DragSwipeTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    /**
     * Swipe flags are 0, so rows move only vertically.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
        // Runs once per gesture after the row has settled, while onMove runs per step: dragging
        // row 0 to row 3 calls onItemMove(0, 1), (1, 2) and (2, 3), then onMoveFinished once.
        adapter.onMoveFinished()
    }
}
