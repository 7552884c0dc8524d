/*
 * Holds one bike parking place with its location and facility; distance is optional and mutable,
 * while every other field is required.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BikeBoxPlace(
    val id: String,
    val name: String,
    val location: Location,
    var distance: Double?,
    val bikeParkingFacility: Facility
) : Serializable
