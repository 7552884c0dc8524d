/*
 * Declares the state for devaluing a selected purchased ticket: a ticket, an amount and a date are
 * set and observed as streams, and devalue reports its progress as State values.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

interface MultiTicketRepository {
    fun decreaseAmount()
    fun devalue(): Flowable<State<PurchasedTicket>>
    fun getCountState(): Flowable<Int>
    fun getDateState(): Flowable<Date>
    fun getTicketState(): Flowable<PurchasedTicket>
    fun increaseAmount()
    fun resetDevalue()
    fun select(ticket: PurchasedTicket)
    fun setDate(date: Date)
}
