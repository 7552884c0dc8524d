/*
 * Function object that turns an order response into its tickets with order fields copied on,
 * through mappingToTickets; it holds no state.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket

internal object TicketRepositoryImplCachedTicketsClosure1x1x3x1 : (OrderResponse) -> List<OrderTicket> {
    override fun invoke(it: OrderResponse): List<OrderTicket> {
        return it.mappingToTickets()
    }
}
