/*
 * Holds a route of optional tariff points (start, start station, destination and a via list) plus
 * a nullable txIdent string.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffRelation(
        val start: TariffPoint?,
        val startStation: TariffPoint?,
        val destination: TariffPoint?,
        val vias: List<TariffPoint>?,
        val txIdent: String?
): Serializable
