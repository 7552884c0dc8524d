package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable

/**
 * A tariff region (or central tariff area) with the resource that shows it.
 */
data class TariffRegion(
    val id: String,
    val name: String,
    val description: String,
    val resourceId: String
) : Serializable
