/*
 * Contract for a ticket stream wrapped in load states, where reload() asks for a fresh fetch.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Flowable

interface TicketRepository {

    fun reload()

    fun tickets(): Flowable<State<List<Ticket>>>

}
