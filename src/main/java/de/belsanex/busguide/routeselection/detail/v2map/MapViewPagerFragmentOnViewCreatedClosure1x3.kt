/*
 * Dispatches a chosen action key: the calendar key adds the current route's departure and arrival
 * to the calendar, and the share key opens a plain-text share chooser.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import androidx.core.app.ShareCompat

internal class MapViewPagerFragmentOnViewCreatedClosure1x3(
    private val calendarBtn: String,
    private val fragment: MapViewPagerFragment,
    private val title: String,
    private val info: String,
    private val shareBtn: String
) : (String) -> Unit {
    override fun invoke(actionKey: String) {
        // Keys matching neither label do nothing; if both labels are equal, the calendar branch
        // wins.
        when (actionKey) {
            calendarBtn -> {
                // Requires a current route here; a null one throws.
                val route = fragment.mapPresenter.currentRoute()!!
                fragment.addToCalender(title, info, route.departureDate, route.arrivalDate)
            }
            shareBtn -> {
                ShareCompat.IntentBuilder.from(fragment.requireActivity())
                    .setText("$title\n\n$info")
                    .setType("text/plain")
                    .startChooser()
            }
        }
    }
}
