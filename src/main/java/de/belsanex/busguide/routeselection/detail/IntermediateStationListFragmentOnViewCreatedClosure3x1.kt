/*
 * A function object that, when invoked with any string, asks the given fragment's parent fragment
 * to show the station's accessibility platforms.
 */
package de.belsanex.busguide.routeselection.detail

import de.belsanex.busguide.core.appnavigation.showAccessibilityPlatforms
import de.belsanex.busguide.routeselection.model.Station

import me.yokeyword.fragmentation.SupportFragment

internal class IntermediateStationListFragmentOnViewCreatedClosure3x1(
    private val fragment: IntermediateStationListFragment,
    private val station: Station
) : (String) -> Unit {

    /**
     * The argument is ignored. Null platforms become an empty list, and nothing happens when there
     * is no parent fragment.
     */
    override fun invoke(it: String) {
        (fragment.parentFragment as SupportFragment?)?.showAccessibilityPlatforms(
            station.fullName,
            station.accessibilityPlatforms ?: emptyList(),
            station.generalAccessibilityInfo
        )
    }
}
