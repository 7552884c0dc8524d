package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Where a bike box place lies.
 */
@JsonClass(generateAdapter = true)
data class Location(val latitude: Double, val longitude: Double) : Serializable
