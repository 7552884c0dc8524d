package de.belsanex.busguide.navigation.bluetooth

import d.l.a.i_2

/**
 * All fields are optional, so a partial server reply still parses.
 */
@i_2(generateAdapter = true)
data class StationMatch(
    val ibislineText: String? = null,
    val ibisDestinationText: String? = null,
    val ibisNextStopText: String? = null,
    val efaId: String? = null,
    val efaShortName: String? = null
)
