/*
 * Maps a tapped bottom-sheet label back to an action on one station. The text is compared with
 * each action string resource in turn, and the first match calls the corresponding
 * BottomSheetExtension method with the station.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.content.res.Resources
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Station

class BottomSheetClickListener(
    private val resources: Resources,
    private val station: Station,
    private val bottomSheetExtension: BottomSheetExtension
) {

    fun onClick(text: String) {
        // Matching is by displayed text, so the labels shown in the sheet must equal these
        // resource strings in the current locale. Text that matches none of them does nothing.
        when (text) {
            resources.getString(R.string.action_sheet_show_monitor) -> {
                bottomSheetExtension.showDepartureMonitor(station)
            }

            resources.getString(R.string.action_sheet_select_as_start) -> {
                bottomSheetExtension.selectAsDeparture(station)
            }

            resources.getString(R.string.action_sheet_select_as_intermediate) -> {
                bottomSheetExtension.selectAsIntermediate(station)
            }

            resources.getString(R.string.action_sheet_select_as_destination) -> {
                bottomSheetExtension.selectAsDestination(station)
            }

            resources.getString(R.string.action_sheet_add_favorite) -> {
                bottomSheetExtension.saveAsMyDestination(station)
            }

            resources.getString(R.string.accessibility_info) -> {
                bottomSheetExtension.showAccessibilityInfo(station)
            }
        }
    }
}
