package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse

import i.b.e0.b.g_2

/**
 * Tracks a devalue quantity and performs the devalue sale.
 */
interface MultiTicketRepository {
    fun increaseAmount()
    fun decreaseAmount()
    fun resetDevalue()
    fun getCountState(): g_2<Int>
    /**
     * The returned stream is expected to begin with a loading state.
     */
    fun devalue(isTariff: Boolean, quantity: Int): g_2<State<PaymentResponse>>
}
