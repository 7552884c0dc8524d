/*
 * Holds one journey option, with its ordered partial routes, planned and expected times, fares,
 * zones, bike, carsharing and warning data, read through a Moshi-generated adapter. Derived
 * properties compute from these fields: stations come from the first and last partial routes, real
 * times prefer expected over planned values, and price flags test the fare lists. Equality and
 * hashing are overridden and use only a few fields.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.rentalbikes.availability.Availability
import java.io.Serializable
import java.util.Date

/**
 * Constructor defaults fill any field missing from the JSON, so partialRoutes becomes an empty
 * list and most other fields become null.
 */
@JsonClass(generateAdapter = true)
data class Route(
    var partialRoutes: List<PartialRoute> = listOf(),
    val departureDate: Date? = null,
    val expectedDepartureDate: Date? = null,
    val arrivalDate: Date? = null,
    val expectedArrivalDate: Date? = null,
    val changes: Int = 0,
    val duration: String? = null,
    val unit: String? = null,
    val fares: List<RouteFare>? = null,
    val faresDasDies: List<DasDiesFare>? = null,
    val priceDasDies: BikePrice? = null,
    val faresNextBike: List<NextBikeFare>? = null,
    val priceNextBike: BikePrice? = null,
    val rentalBikeAvailabilities: List<Availability>? = null,
    val firstStationForTicket: Station? = null,
    val lastStationForTicket: Station? = null,
    val efaPS: String? = null,
    val carsharingInfo: MapObject? = null,
    val warnings: List<Warning>? = listOf(),
    val priceBusOnDemand: BikePrice? = null,
    val allZones: List<String>? = null,
    val combinedZones: List<String>? = null,
    val ticketPriceAvailable: Boolean? = null
) : Serializable {
    /**
     * True only when fares is non-null and holds at least one entry; the other fare lists are
     * ignored here.
     */
    val hasEfaPrice: Boolean
        get() = !(fares == null || fares.isEmpty())

    val hasPriceDetail: Boolean
        /**
         * This method returns true only in case that we get at least one price information from fares, faresDasDies or faresNextBike.
         */
        get() = !(fares.isNullOrEmpty() && faresDasDies.isNullOrEmpty() && faresNextBike.isNullOrEmpty())

    /**
     * Null when partialRoutes is empty.
     */
    val firstStation: Station?
        get() = partialRoutes.firstOrNull()?.firstStation

    val lastStation: Station?
        get() = partialRoutes.lastOrNull()?.lastStation

    /**
     * Prefers the expected time; throws NullPointerException if both expectedArrivalDate and
     * arrivalDate are null.
     */
    val realArrivalDate: Date
        get() = expectedArrivalDate ?: arrivalDate!!

    val realDepartureDate: Date
        get() = expectedDepartureDate ?: departureDate!!

    /**
     * Takes the adult fare of the first fare entry, or 0.0 when fares is null, empty or that value
     * is null.
     */
    val farePrice: Double
        get() = fares?.firstOrNull()?.fareAdult ?: 0.0

    val carsharingInfoObject: MapObject?
        get() = carsharingInfo?.copy(
            placeImages = null,
            termsAndConditions = emptyList(),
            supportCenter = emptyList(),
            timeSlices = emptyList(),
            travelPeriods = emptyList()
        )

    // Only partialRoutes (by reference), departure date, arrival date and duration take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Route
        if (partialRoutes !== other.partialRoutes) return false
        if (departureDate != other.departureDate) return false
        if (arrivalDate != other.arrivalDate) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines departure, arrival, changes and duration using the usual multiply-by-31 scheme,
        // with 0 standing in for null values.
        var result = departureDate?.hashCode() ?: 0
        result = 31 * result + (arrivalDate?.hashCode() ?: 0)
        result = 31 * result + changes
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }
}
