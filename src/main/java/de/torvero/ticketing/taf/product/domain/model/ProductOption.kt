/*
 * Holds a named product option and its configurations, read from the JSON key
 * produktKonfigurationen; the class is Serializable.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductOption(
        val name: String,
        @Json(name = "produktKonfigurationen")
        val configs: List<ProductConfig>
) : Serializable
