package de.torvero.ticketing.heag.payment.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationResponse
import de.torvero.ticketing.heag.user.domain.model.Gender
import i.b.e0.b.g_2
import java.util.Date
import java.util.HashMap
import q.b.a

/**
 * Reads return State-wrapped streams, so loading and error states reach the caller through the
 * stream rather than as exceptions.
 */
interface PaymentRepository {
    fun paymentTypes(): g_2<State<List<PaymentType>>>
    fun payPalToken(): g_2<State<String>>
    fun addPayPal(nonce: String, deviceData: String): g_2<State<Unit>>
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
    ): g_2<State<Unit>>

    /**
     * The response carries htmlCode and payMethodId for the chosen payment type.
     */
    fun startPayMethodRegistration(
        type: PaymentType
    ): g_2<State<StartRegistrationResponse>>
    /**
     * The params map is passed through unchanged as the key-value pairs that complete a
     * registration.
     */
    fun completePayMethodRegistration(
        params: HashMap<String, String>
    ): g_2<State<Boolean>>
    fun payments(): g_2<State<List<PaymentMethodResponse>>>
    /**
     * Each payment method is paired with a Boolean flag per entry.
     */
    fun paymentSelection(): g_2<State<List<Pair<PaymentMethodResponse, Boolean>>>>
    fun selectPayment(payment: PaymentMethodResponse)
    fun selectedPayment(): g_2<a<PaymentMethodResponse>>
    fun delete(payment: PaymentMethodResponse)
    fun reloadMyPayments()
    fun clear()
}
