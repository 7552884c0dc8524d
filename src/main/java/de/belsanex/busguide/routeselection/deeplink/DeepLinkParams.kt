/*
 * Route-search values carried by a deep link; every field defaults to null, so any subset can be
 * supplied.
 */
package de.belsanex.busguide.routeselection.deeplink

import de.belsanex.busguide.routeselection.model.TripDate

data class DeepLinkParams(
    val startTitle: String? = null,
    val startLatitude: Double? = null,
    val startLongitude: Double? = null,
    val destinationTitle: String? = null,
    val destinationLatitude: Double? = null,
    val destinationLongitude: Double? = null,
    val tripDate: TripDate? = null
)
