/*
 * Stateless function object that maps one order response to its list of tickets by calling
 * mappingToTickets.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket

internal object TicketRepositoryImplOrderByIdClosure1x1 : (OrderResponse) -> List<OrderTicket> {
    override fun invoke(it: OrderResponse): List<OrderTicket> {
        return it.mappingToTickets()
    }
}
