package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import i.b.e0.b.g_2
import i.b.e0.b.y

interface TicketRepository {

    /**
     * With autoLoading left at true, the default, the call may start a load itself; pass false to
     * only observe.
     */
    fun validTickets(
        autoLoading: Boolean = true,
    ): g_2<State<List<OrderTicket>>>

    fun invalidTickets(): g_2<State<List<OrderTicket>>>

    fun cachedValidTickets(): y<List<OrderTicket>>

    fun purchasedOrder(id: String): g_2<State<List<OrderTicket>>>

    fun orderById(
        id: String,
        reload: Boolean = false,
    ): g_2<State<List<OrderTicket>>>

    fun loadValidTickets()

    /**
     * loadMore continues paging past orders instead of restarting from the first page.
     */
    fun loadInvalidTickets(
        loadMore: Boolean = false,
    )

    fun clear()
}
