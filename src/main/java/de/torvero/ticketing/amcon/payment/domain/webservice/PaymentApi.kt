/*
 * Declares the Retrofit endpoints of the payment backend. They list stored payment methods and
 * available payment types, start the add flow for a type, delete a stored method and post a PayPal
 * nonce. Every call except the PayPal post returns an RxJava Single of DataResponse, so it emits
 * once or fails, and no request is sent until something subscribes.
 */
package de.torvero.ticketing.amcon.payment.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PayPalNonceRequest
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {
	@GET("Payment/paymentmethods")
	fun paymentMethod(): Single<DataResponse<PaymentMethodResponse>>

	@GET("Payment/paymentTypes")
	fun paymentTypes(): Single<DataResponse<PaymentType>>

	/**
	 * The redirect query is fixed in the path template, so only the payment type id changes
	 * between add requests.
	 */
	@GET("Payment/paymentmethods/requestAdd/{paymentType}?redirect=https://www.google.de/")
	fun addPaymentMethod(@Path("paymentType") type: Int): Single<DataResponse<AddPaymentMethodResponse>>

	/**
	 * The id is placed in the URL path as a String, although payment types are sent as Int ids.
	 */
	@DELETE("Payment/paymentmethods/{paymentMethodId}")
	fun delete(@Path("paymentMethodId") paymentMethodId: String): Single<DataResponse<PaymentMethodResponse>>

	/**
	 * Returns Completable rather than y, so the caller receives no response body, only completion or
	 * failure.
	 */
	@POST("Payment/paymentmethods/Add")
	fun addPayPal(@Body request: PayPalNonceRequest): Completable
}
