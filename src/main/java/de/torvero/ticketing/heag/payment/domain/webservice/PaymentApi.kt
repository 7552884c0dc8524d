/*
 * Retrofit interface for the payment-method endpoints: listing and deactivating methods, a
 * two-step registration (start, then complete), fetching a PayPal client token, and adding PayPal
 * or SEPA methods. Reads return a Single with the parsed body. Writes return a Completable, which
 * reports only success or error.
 */
package de.torvero.ticketing.heag.payment.domain.webservice

import de.torvero.ticketing.heag.payment.domain.model.AddPayPalRequest
import de.torvero.ticketing.heag.payment.domain.model.AddSepaRequest
import de.torvero.ticketing.heag.payment.domain.model.CompleteRegistrationRequest
import de.torvero.ticketing.heag.payment.domain.model.PayPalToken
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationRequest
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentApi {

    @GET("Account/GetPayMethods")
    fun payments(): Single<List<PaymentMethodResponse>>

    @POST("Account/DeactivatePayMethod")
    fun deletePayment(@Body method: PaymentMethodResponse): Completable

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. The paths without a slash are appended to the base URL instead.
     */
    @POST("/Payment/StartPayMethodRegistration")
    fun startPayMethodRegistration(@Body request: StartRegistrationRequest):
            Single<StartRegistrationResponse>

    /**
     * Also resolved from the host root because of the leading slash.
     */
    @POST("/Payment/CompletePayMethodRegistration")
    fun completePayMethodRegistration(@Body request: CompleteRegistrationRequest): Completable

    @GET("Paypal/GetPayPalClientToken")
    fun payPalToken(): Single<PayPalToken>

    @POST("Paypal/RegisterPaypalBillingAgreement")
    fun addPayPal(@Body request: AddPayPalRequest): Completable

    @POST("Logpay/CreateSepaPayMethod")
    fun addSepa(@Body request: AddSepaRequest): Completable
}
