package de.torvero.ticketing.taf.payment.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.payment.domain.model.DirectPaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse

import io.reactivex.rxjava3.core.Flowable

/**
 * Domain repository for sale and payment tasks.
 */
interface SaleRepository {
    /**
     * Returns the state of the purchased orders.
     */
    fun purchasedOrder(): Flowable<State<List<OrderTicket>>>

    /**
     * Starts the purchase.
     */
    fun buy()

    /**
     * Starts a cancellation and returns its state stream.
     */
    fun cancel(): Flowable<State<Boolean>>

    /**
     * Returns the state of a cancellation.
     */
    fun canceledState(): Flowable<State<Boolean>>

    /**
     * Returns the state of the payment.
     */
    fun paymentState(): Flowable<State<PaymentResponse>>

    /**
     * Pays by a direct request to the given [url].
     */
    fun payWithDirectRequest(url: String): Flowable<State<DirectPaymentResponse>>

    /**
     * Returns the state of the purchase.
     */
    fun purchaseState(): Flowable<State<Unit>>

    /**
     * Requests the devaluation with the given [payment].
     */
    fun devalue(payment: Payment): Flowable<State<PaymentResponse>>
}
