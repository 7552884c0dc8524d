/*
 * Declares the payment operations as reactive streams, most wrapped in State: payment types, the
 * user's payment methods paired with a Boolean, a PayPal token, and adding or deleting methods. It
 * also holds a selected payment that can be read, set, checked and cleared.
 */
package de.torvero.ticketing.amcon.payment.domain.repository

import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface PaymentRepository {

    fun paymentTypes(): Flowable<State<List<PaymentType>>>
    fun myPayments(): Flowable<State<List<Pair<PaymentMethodResponse, Boolean>>>>
    fun reloadMyPayments()
    fun payPalToken(): Flowable<State<String>>
    fun addPayment(type: PaymentType): Flowable<State<AddPaymentMethodResponse>>
    fun addPayPal(nonce: String, deviceData: String): Flowable<State<Unit>>
    fun delete(payment: PaymentMethodResponse)

    /**
     * Optional is used because RxJava 3 streams cannot emit null, so "no selection" needs a
     * non-null value.
     */
    fun selectedPayment(): Flowable<Optional<PaymentMethodResponse>>
    fun selectPayment(payment : PaymentMethodResponse?)
    fun checkSelectedPayment() : Flowable<State<PaymentMethodResponse>>
    fun clear()
}
