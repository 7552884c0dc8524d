/*
 * Serializable holder for an optional ProductParameters, which Moshi maps to JSON.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductParameterSet(
    val productParameters: ProductParameters?
) : Serializable
