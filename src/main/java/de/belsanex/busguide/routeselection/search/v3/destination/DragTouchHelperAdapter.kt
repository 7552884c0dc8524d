/*
 * Lets a drag helper report a move as a (from, to) position pair and read the item count.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

interface DragTouchHelperAdapter {

    fun onItemMove(positions: Pair<Int, Int>)
    fun itemCount(): Int
}
