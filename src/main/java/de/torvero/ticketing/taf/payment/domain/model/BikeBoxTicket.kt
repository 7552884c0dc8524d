/*
 * Holds one bike-box ticket read from JSON, and as Serializable it can go through Java
 * serialization.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * The generated adapter fails on a missing non-null field such as boxId or price, and the Date
 * fields need a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class BikeBoxTicket(
        @Json(name = "productName")
        val name: String,

        @Json(name = "gueltigBis")
        val validTo: Date?,

        val boxId: String,
        val unitId: String,
        val stationName: String?,
        val renewableFrom: Date?,
        val renewableFromFormatted: String?,
        val ticketHtml: String?,
        val price: String,

        @Json(name = "boxnummer")
        val boxNumber: String?,
        val status: StatusInfo?,

        @Json(name = "ticketGueltigkeit")
        val validityState: OrderValidity?
) : Serializable
