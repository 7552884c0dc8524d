/*
 * Body posted to the match endpoint: the route plus the app's bundle identifier and version.
 */
package de.belsanex.busguide.navigation.bluetooth

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.routeselection.model.Route
import java.io.Serializable

@JsonClass(generateAdapter = true)
internal data class MatchRouteRequest(
    val route: Route,
    val bundleIdentifier: String,
    val appVersion: String
) : Serializable
