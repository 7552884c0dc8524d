/*
 * Pairs a station with whether it is the selected one.
 */
package de.belsanex.busguide.widget.departure

import de.belsanex.busguide.routeselection.model.Station
import java.io.Serializable

data class StationWidget(
    val station: Station,
    val selected: Boolean
) : Serializable
