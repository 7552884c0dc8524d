/*
 * Holds one parameter for JSON and Java serialization, with nested options in possibleValues;
 * title and description are transient and stay out of both.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OffEntitlementParameter(
    val id: String?,
    val type: RequiredParameters?,
    val titleResourceId: String?,
    val descriptionResourceId: String?,
    val socialPassNumber: String?,
    val possibleValues: List<OffEntitlementParameter>?,
    @Transient
    val title: String? = null,
    @Transient
    val description: String? = null
) : Serializable
