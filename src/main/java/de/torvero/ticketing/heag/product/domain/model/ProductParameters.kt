/*
 * Groups the optional parameters of a product, each nullable so that a JSON payload may carry any
 * subset of them. Json annotations map the longer serialized names, such as gattungsParameter, to
 * the shorter Kotlin property names. priceLevel and validity are var and can be reassigned after
 * parsing.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because property names differ from the JSON keys, renaming a property leaves the wire format
 * unchanged, while editing a Json name changes it.
 */
@JsonClass(generateAdapter = true)
data class ProductParameters(
    @Json(name = "birthDateParameter") val birthDate: BirthDateParameter?,
    @Json(name = "destinationStationParameter") val destinationStation: StationParameter?,
    @Json(name = "gattungsParameter") val genus: Parameter?,
    @Json(name = "offentitlementParameter") val offEntitlement: OffEntitlementParameter?,
    @Json(name = "personalizationDataParameter") val personalizationData: PersonalizationDataParameter?,
    @Json(name = "priceLevelParameter") var priceLevel: Parameter?,
    @Json(name = "reductionParameter") val reduction: Parameter?,
    @Json(name = "returnDateParameter") val returnDate: ReturnDateParameter?,
    @Json(name = "serviceClassParameter") val serviceClass: Parameter?,
    @Json(name = "startStationParameter") val startStation: StationParameter?,
    @Json(name = "tariffClassParameter") val tariffClass: Parameter?,
    @Json(name = "travellerParameter") val travellerName: TravellerNameParameter?,
    @Json(name = "tripDateParameter") val tripDate: TripDateParameter?,
    @Json(name = "validityParameter") var validity: Parameter?
) : Serializable
