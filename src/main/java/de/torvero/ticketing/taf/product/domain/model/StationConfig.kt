package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable

/**
 * A stop chosen as start or destination, with the zones (Waben) it lies in.
 */
data class StationConfig(
    val id: String,
    val name: String,
    val zones: List<String>
) : Serializable
