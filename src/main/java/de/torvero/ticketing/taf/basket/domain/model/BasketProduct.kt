/*
 * Id and name of a basket product, read from JSON by Moshi.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketProduct(val id: String, val name: String)
