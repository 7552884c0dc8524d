/*
 * Callbacks a row view holder receives when selected and when cleared.
 */
package de.belsanex.busguide.setting.app.helper

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()

}
