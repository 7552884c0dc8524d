package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A station, zone or location of a tariff relation; all fields accept null.
 */
@JsonClass(generateAdapter = true)
data class TariffPoint(
    val id: String?,
    val name: String?,
    val type: Type?,
    val modesOfTransport: List<ModesOfTransport>?,
    val location: Location?,
    val zoneId: String?,
    val zoneDescription: String?,
    val zoneShortDescription: String?
) : Serializable
