package de.torvero.ticketing.taf.payment.domain.repository

import de.torvero.ticketing.taf.configuration.Payment

import io.reactivex.rxjava3.core.Flowable

/**
 * Domain repository holding the selected payment method.
 */
interface PaymentRepository {
    /**
     * Returns a flowable of the selected [Payment] method paired with its reset flag.
     * The payment is null if none is selected.
     */
    fun selectedPayment() : Flowable<Pair<Payment?, Boolean>>

    /**
     * Select the specified payment method.
     */
    fun selectPayment(payment: Payment, reset: Boolean = false)

    /**
     * Resets the selection to no payment with reset false; it does not reload the last used
     * payment.
     */
    fun clear()
}
