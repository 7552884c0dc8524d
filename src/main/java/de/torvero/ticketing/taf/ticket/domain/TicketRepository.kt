/*
 * Declares the ticket data source: streams of State-wrapped ticket lists for valid, past,
 * purchased and single orders, plus calls that start loading and clear data.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface TicketRepository {

    fun validTickets(
        autoLoading: Boolean = true,
    ): Flowable<State<List<OrderTicket>>>

    fun invalidTickets(): Flowable<State<List<OrderTicket>>>

    /**
     * Unlike the other reads, returns a one-shot Single of plain tickets without State.
     */
    fun cachedValidTickets(): Single<List<OrderTicket>>

    fun purchasedOrder(id: String): Flowable<State<List<OrderTicket>>>

    fun orderById(
        id: String,
        reload: Boolean = false,
    ): Flowable<State<List<OrderTicket>>>

    fun loadValidTickets()

    fun loadInvalidTickets(
        loadMore: Boolean = false,
    )

    fun clear()
}
