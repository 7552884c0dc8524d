package de.belsanex.busguide.departure

import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

/**
 * Departures grouped under a date
 */
@JsonClass(generateAdapter = true)
data class DepartureGroup(val date: DateTime, val departures: List<Departure>)
