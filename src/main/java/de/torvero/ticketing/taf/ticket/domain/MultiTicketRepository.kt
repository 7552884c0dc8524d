/*
 * Declares an adjustable multi-ticket devalue count, with increase, decrease and reset, plus a
 * devalue call that streams payment state.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse

import io.reactivex.rxjava3.core.Flowable

interface MultiTicketRepository {
    fun increaseAmount()
    fun decreaseAmount()
    fun resetDevalue()
    val countState: Flowable<Int>
    fun devalue(isTariff: Boolean, quantity: Int): Flowable<State<PaymentResponse>>
}
