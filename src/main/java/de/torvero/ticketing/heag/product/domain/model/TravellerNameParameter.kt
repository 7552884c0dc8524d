/*
 * Describes a traveller-name parameter: a count, whether fewer travellers are allowed, optional
 * names, nested traveller entries and resource ids for a title and a description.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravellerNameParameter(
        val count: Int = 0,
        val lessAllowed: Boolean = true,
        val firstName: String? = null,
        val lastName: String? = null,
        val type: RequiredParameters = RequiredParameters.TravellerName,
        val travellers: List<TravellerNameParameter> = emptyList(),
        val titleResourceId: String? = null,
        val descriptionResourceId: String? = null,
        @Transient val title: String? = null,
        @Transient val description: String? = null
): Serializable
