/*
 * Wraps the list of places; an absent places key yields an empty list.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BikeBoxResponse(val places: List<BikeBoxPlace>? = emptyList()) : Serializable
