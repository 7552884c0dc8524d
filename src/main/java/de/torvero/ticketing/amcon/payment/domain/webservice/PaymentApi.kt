package de.torvero.ticketing.amcon.payment.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PayPalNonceRequest
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType

import i.b.e0.b.b_2
import i.b.e0.b.y

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every other call wraps its result in DataResponse; a new endpoint returning plain data would not
 * match the callers.
 */
interface PaymentApi {
	@GET("Payment/paymentmethods")
	fun paymentMethod(): y<DataResponse<PaymentMethodResponse>>

	@GET("Payment/paymentTypes")
	fun paymentTypes(): y<DataResponse<PaymentType>>

	/**
	 * The redirect query is fixed in the path, so every add request sends this same redirect
	 * value.
	 */
	@GET("Payment/paymentmethods/requestAdd/{paymentType}?redirect=https://www.google.de/")
	fun addPaymentMethod(@Path("paymentType") type: Int): y<DataResponse<AddPaymentMethodResponse>>

	@DELETE("Payment/paymentmethods/{paymentMethodId}")
	fun delete(@Path("paymentMethodId") paymentMethodId: String): y<DataResponse<PaymentMethodResponse>>

	/**
	 * Returns b_2 rather than y, so the caller receives no response body, only completion or
	 * failure.
	 */
	@POST("Payment/paymentmethods/Add")
	fun addPayPal(@Body request: PayPalNonceRequest): b_2
}
