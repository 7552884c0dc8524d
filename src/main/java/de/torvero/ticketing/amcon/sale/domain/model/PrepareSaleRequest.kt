/*
 * Wraps a list of sale items of any type under the requestedSales key.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareSaleRequest<T>(
    val requestedSales: List<T>
)
