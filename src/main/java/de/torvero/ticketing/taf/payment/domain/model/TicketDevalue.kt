/*
 * Serializable devaluation record with German JSON keys: a maximum count and an open count, both
 * nullable, plus a list of VrrTicket entries that defaults to empty.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TicketDevalue(
    @Json(name = "anzahlMaximaleEntwertungen") val count: Int?,
    /**
     * how many tickets have not been devalued
     */
    @Json(name = "anzahlOffeneEntwertungen") val openedCount: Int?,
    @Json(name = "entwertungen") val vrrTickets: List<VrrTicket> = emptyList(),
) : Serializable
