/*
 * Converts a RouteFare into a Fare using its first six text fields, dropping prices, units and the
 * buyable flag.
 */
@file:JvmName("RouteFareKt")

package de.belsanex.busguide.routeselection.model

import de.torvero.ticketing.amcon.sale.domain.model.Fare

fun RouteFare.toFare() : Fare {
    return Fare(
        ticketCode,
        priceLevelExternalRef,
        relationKeyId,
        externalStartId,
        externalEndId,
        name
    )
}
