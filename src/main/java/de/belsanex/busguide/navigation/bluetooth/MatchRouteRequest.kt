package de.belsanex.busguide.navigation.bluetooth

import d.l.a.i_2
import de.belsanex.busguide.routeselection.model.Route
import java.io.Serializable

/**
 * Moshi generates the JSON adapter for this type.
 */
@i_2(generateAdapter = true)
internal data class MatchRouteRequest(
    val route: Route,
    val bundleIdentifier: String,
    val appVersion: String
) : Serializable
