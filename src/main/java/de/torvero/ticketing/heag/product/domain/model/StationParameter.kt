package de.torvero.ticketing.heag.product.domain.model

import java.io.Serializable

/**
 * The start or destination station a product asks for; it is passed back unchanged with the
 * product.
 */
data class StationParameter(
    val type: RequiredParameters?,
    val titleResourceId: String?,
    val descriptionResourceId: String?
) : Serializable
