/*
 * Declares the payment operations that callers depend on: listing payment types, registering
 * PayPal, SEPA or a generic pay method, and listing, selecting and deleting stored payment
 * methods. Most reads return a Flowable of State. selectPayment, delete, reloadMyPayments and
 * clear return nothing, so their effects can only be seen through the streams.
 */
package de.torvero.ticketing.heag.payment.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationResponse
import de.torvero.ticketing.heag.user.domain.model.Gender
import io.reactivex.rxjava3.core.Flowable
import java.util.Date
import java.util.HashMap
import solid.optional.Optional

interface PaymentRepository {
    fun paymentTypes(): Flowable<State<List<PaymentType>>>
    fun payPalToken(): Flowable<State<String>>
    fun addPayPal(nonce: String, deviceData: String): Flowable<State<Unit>>
    fun addSepa(
        gender: Gender,
        firstName: String,
        lastName: String,
        iban: String,
        email: String,
        birthDate: Date,
        houseNumber: String,
        city: String,
        street: String,
        postalCode: String
    ): Flowable<State<Unit>>

    fun startPayMethodRegistration(
        type: PaymentType
    ): Flowable<State<StartRegistrationResponse>>
    /**
     * Takes the parameters as a string map; registration starts through
     * startPayMethodRegistration.
     */
    fun completePayMethodRegistration(
        params: HashMap<String, String>
    ): Flowable<State<Boolean>>
    fun payments(): Flowable<State<List<PaymentMethodResponse>>>
    /**
     * Each payment method is paired with a Boolean.
     */
    fun paymentSelection(): Flowable<State<List<Pair<PaymentMethodResponse, Boolean>>>>
    fun selectPayment(payment: PaymentMethodResponse)
    /**
     * Emits an Optional, so the absence of a selection is a value in the stream rather than a
     * missing emission.
     */
    fun selectedPayment(): Flowable<Optional<PaymentMethodResponse>>
    fun delete(payment: PaymentMethodResponse)
    fun reloadMyPayments()
    fun clear()
}
