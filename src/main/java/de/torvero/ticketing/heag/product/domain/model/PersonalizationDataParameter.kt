/*
 * Holds one personalization parameter; title and description are @Transient, so Moshi's JSON
 * conversion and Java serialization both leave them out.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PersonalizationDataParameter(
    val type: RequiredParameters?,
    val entitlementReferenceData: EntitlementReference?,
    val titleResourceId: String?,
    val descriptionResourceId: String?,

    @Transient val title: String? = null,
    @Transient val description: String? = null,
) : Serializable
