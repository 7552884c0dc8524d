/*
 * Contract for adapters reacting to an item moving between two positions.
 */
package de.belsanex.busguide.setting.app.helper

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition : Int, toPosition: Int): Boolean

}
