/*
 * Holds a single nullable product request string carried as JSON.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindProductRequest(val productRequest: String?)
