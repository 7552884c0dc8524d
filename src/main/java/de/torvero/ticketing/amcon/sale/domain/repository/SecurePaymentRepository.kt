/*
 * Contract pairing a call that takes a payment result Intent with a Flowable that reports the
 * purchased ticket as a State.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import android.content.Intent

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.core.rx.State

import io.reactivex.rxjava3.core.Flowable

interface SecurePaymentRepository {
    fun verifyPayment(intent: Intent?)
    fun purchasedTicket(): Flowable<State<PurchasedTicket>>
}
