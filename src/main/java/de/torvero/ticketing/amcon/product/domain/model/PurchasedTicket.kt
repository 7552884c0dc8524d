/*
 * Bundles a ticket with its order and an optional product, as a Serializable value.
 */
package de.torvero.ticketing.amcon.product.domain.model

import java.io.Serializable

data class PurchasedTicket(
    val ticket: Ticket,
    val product: Product?,
    val order: Order
) : Serializable
