/*
 * Handles a text choice made for one station by comparing it with two localized strings. For the
 * accessibility info string, it shows the station's platforms and general accessibility info
 * through the parent fragment. For the start route string, it builds the truncated route and
 * starts it. Any other text does nothing.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.R
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.core.appnavigation.showAccessibilityPlatforms
import de.belsanex.busguide.routeselection.model.Station

internal class IntermediateStationListForRideFragmentOnViewCreatedClosure1x1(
    private val fragment: IntermediateStationListForRideFragment,
    private val station: Station,
    private val platforms: List<AccessibilityPlatform>
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text == fragment.getString(R.string.accessibility_info)) {
            fragment.supportFragment?.apply {
                showAccessibilityPlatforms(
                    station.fullName,
                    platforms,
                    station.generalAccessibilityInfo
                )
            }
        } else if (text == fragment.getString(R.string.start_route)) {
            // startRoute runs its own battery check as well, so this path goes through the check
            // twice.
            fragment.batteryOptimizationExtension.checkBatteryOptimization(fragment) {
                fragment.initRoute(station).let {
                    fragment.startRoute(it.first)
                }
            }
        }
    }
}
