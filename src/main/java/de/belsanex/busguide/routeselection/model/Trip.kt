package de.belsanex.busguide.routeselection.model

import java.io.Serializable
import java.util.Date

/**
 * A stored trip row (TripDao columns) together with its resolved stations and the search date,
 * which the row does not hold. An id of -1 marks a trip that is not stored yet.
 */
data class Trip(
    val id: Long,
    val dwellTime: Int?,
    val favorite: Boolean,
    val departureId: String?,
    val intermediateId: String?,
    val destinationId: String?,
    val lastUsed: Date,
    val departure: Station? = null,
    val intermediate: Station? = null,
    val destination: Station? = null,
    val tripDate: TripDate? = null,
    val showIntermediateStation: Boolean? = null
) : Serializable

/**
 * Its parameter order matches the TripQueries.selectAll mapper; the stations are resolved later.
 */
fun tripFromDao(
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date
) = Trip(id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed)
