package de.belsanex.busguide.core.models

import java.io.Serializable

/**
 * The visible map area, from its south-west to its north-east corner.
 */
data class GeoBound(val southwest: GeoLocation, val northeast: GeoLocation) : Serializable
