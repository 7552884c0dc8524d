/*
 * Retrofit endpoints for the order lifecycle, each returning an RxJava Single that emits one
 * parsed response or an error. Order paths resolve against the Retrofit base URL with the order id
 * placed in the path; the direct-payment call takes a caller-supplied URL instead.
 */
package de.torvero.ticketing.taf.payment.domain.webservice

import de.torvero.ticketing.taf.payment.domain.model.CancelResponse
import de.torvero.ticketing.taf.payment.domain.model.DirectPaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderRequest
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.ReorderRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface SaleApi {
    @GET("order/v1/{orderId}/payment")
    fun payment(@Path("orderId")id: String): Single<PaymentResponse>

    /**
     * Adds the X-Requested-With: Webview header to this request only.
     */
    @GET
    @Headers("X-Requested-With: Webview")
    fun payWithDirectRequest(@Url url: String): Single<DirectPaymentResponse>

    @PUT("order/v1/{orderId}/reorder")
    fun reorder(@Path("orderId")id: String, @Body request: ReorderRequest): Single<OrderResponse>

    /**
     * Same path and body type as createOrder, so only the HTTP method, PUT versus POST,
     * distinguishes the two calls.
     */
    @PUT("order/v1/")
    fun createTempOrder(@Body request: OrderRequest): Single<OrderResponse>

    @POST("order/v1/")
    fun createOrder(@Body request: OrderRequest): Single<OrderResponse>

    @POST("order/v1/{orderId}/cancel")
    fun cancel(@Path("orderId")id: String): Single<CancelResponse>
}
