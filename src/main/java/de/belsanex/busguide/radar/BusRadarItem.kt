/*
 * Moshi-serialisable row of the radar list: a scanned bus, whether it is selected, and an optional
 * route-loading state that is empty by default.
 */
package de.belsanex.busguide.radar

import com.squareup.moshi.JsonClass
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import solid.optional.Optional

@JsonClass(generateAdapter = true)
data class BusRadarItem(
    val bus: Bus,
    val select: Boolean = false,
    val routeState: Optional<State<Route>> = Optional.empty()
)
