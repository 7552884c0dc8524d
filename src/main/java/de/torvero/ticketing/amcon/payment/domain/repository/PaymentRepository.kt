package de.torvero.ticketing.amcon.payment.domain.repository

import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.core.rx.State
import i.b.e0.b.g_2
import q.b.a

interface PaymentRepository {

    /**
     * Each call yields a stream of State values, so loading and error states reach subscribers as
     * well as the list.
     */
    fun paymentTypes(): g_2<State<List<PaymentType>>>
    /**
     * The Boolean paired with each payment method travels alongside its response.
     */
    fun myPayments(): g_2<State<List<Pair<PaymentMethodResponse, Boolean>>>>
    fun reloadMyPayments()
    fun payPalToken(): g_2<State<String>>
    fun addPayment(type: PaymentType): g_2<State<AddPaymentMethodResponse>>
    fun addPayPal(nonce: String, deviceData: String): g_2<State<Unit>>
    fun delete(payment: PaymentMethodResponse)

    fun selectedPayment(): g_2<a<PaymentMethodResponse>>
    /**
     * Passing null clears the current selection.
     */
    fun selectPayment(payment : PaymentMethodResponse?)
    fun checkSelectedPayment() : g_2<State<PaymentMethodResponse>>
    fun clear()
}
