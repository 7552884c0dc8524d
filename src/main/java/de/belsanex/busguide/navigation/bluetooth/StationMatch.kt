/*
 * One server match: IBIS texts checked against scanned bus data, and EFA identifiers checked
 * against route stations.
 */
package de.belsanex.busguide.navigation.bluetooth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationMatch(
    val ibislineText: String? = null,
    val ibisDestinationText: String? = null,
    val ibisNextStopText: String? = null,
    val efaId: String? = null,
    val efaShortName: String? = null
)
