/*
 * Stateless function object mapping an order response to its tickets by delegating to
 * mappingToTickets, usable wherever a plain function is expected.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket

internal object TicketRepositoryImplGetOrderByIdClosure4x1 : (OrderResponse) -> List<OrderTicket> {
    override fun invoke(response: OrderResponse): List<OrderTicket> {
        return response.mappingToTickets()
    }
}
