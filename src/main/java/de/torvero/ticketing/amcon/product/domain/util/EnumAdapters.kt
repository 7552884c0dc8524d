/*
 * Moshi adapter objects, added to the Moshi builder, that map the two enums to plain JSON strings
 * and numbers and fall back to Unknown instead of failing.
 */
package de.torvero.ticketing.amcon.product.domain.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.TicketType

/**
 * Order states travel by name; a state this app does not know reads as Unknown.
 */
object OrderStatusAdapter {

    @ToJson
    fun toJson(status: OrderStatus): String = status.name

    @FromJson
    fun fromJson(raw: String): OrderStatus =
        OrderStatus.values().firstOrNull { it.name == raw } ?: OrderStatus.Unknown
}

/**
 * Ticket types ("zeitraum") travel as their ordinal; a number outside the list reads as Unknown.
 */
object TicketTypeAdapter {

    @ToJson
    fun toJson(type: TicketType): Int = type.ordinal

    @FromJson
    fun fromJson(raw: Int): TicketType = TicketType.values().getOrElse(raw) { TicketType.Unknown }
}
