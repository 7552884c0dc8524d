/*
 * Spreads order-level fields onto each ticket of one order response, one output ticket per input
 * ticket. Every ticket gets the order's id and purchased value; a VRR ticket and its devalue
 * entries also get status and payment, a bike box ticket gets only status, and null sub-tickets
 * stay null.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket

/**
 * Add missing status, purchased and payment to enhance mapping
 */
fun OrderResponse.mappingToTickets(): List<OrderTicket> {
    return with(this) {
        tickets.map {
            // Read from the order here because, inside the run blocks below, a bare id would mean
            // the sub-ticket's own id.
            val id = id
            it.copy(
                orderId = id,
                vrrTicket = it.vrrTicket?.run {
                    copy(
                        devalue = devalue?.run {
                            copy(
                                vrrTickets = vrrTickets.map {
                                    it.copy(
                                        id = id,
                                        status = this@mappingToTickets.status,
                                        purchased = this@mappingToTickets.purchased,
                                        payment = this@mappingToTickets.payment
                                    )
                                }
                            )
                        },
                        id = id,
                        status = this@mappingToTickets.status,
                        purchased = this@mappingToTickets.purchased,
                        payment = this@mappingToTickets.payment,
                    )
                },
                bikeBoxTicket = it.bikeBoxTicket?.run {
                    copy(status = this@mappingToTickets.status)
                },
                purchased = purchased,
            )
        }
    }
}
