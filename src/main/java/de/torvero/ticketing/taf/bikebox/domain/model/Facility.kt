/*
 * Describes a bike parking facility with its provider, images, free-box count and boxes, and can
 * be read from and written to JSON.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Facility(
    val sku: String,
    val imageUri: String,
    val description: String,
    val bikeParkingFacilityProvider: FacilityProvider,
    val availableBoxes: Int,
    val additionalImageUris: List<String>,
    val bikeBoxes: List<BikeBox>
) : Serializable
