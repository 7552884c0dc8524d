/*
 * Callbacks through which item moves, dismissals and finished drags reach an adapter.
 */
package de.belsanex.busguide.routeselection.search.v3.widget.helper

interface DragSwipeTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)

    fun onMoveFinished()
}
