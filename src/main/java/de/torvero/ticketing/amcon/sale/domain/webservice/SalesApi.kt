/*
 * Retrofit endpoints for the sale flow: preparing and executing a sale, redeeming a discount code,
 * listing orders and validating a multi ticket. Each call returns a Single of DataResponse
 * wrapping Order, with paths resolved against the Retrofit base URL.
 */
package de.torvero.ticketing.amcon.sale.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.domain.model.DiscountRequest
import de.torvero.ticketing.amcon.sale.domain.model.ExecuteSaleRequest
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSale
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSaleRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SalesApi {

    @POST("Sales/prepareSale")
    fun prepareSale(@Body request: PrepareSaleRequest<PrepareSale>): Single<DataResponse<Order>>

    @POST("Sales/executeSale")
    fun execute(@Body request: ExecuteSaleRequest): Single<DataResponse<Order>>

    @POST("Sales/redeemDiscountCode")
    fun redeemDiscountCode(@Body request: DiscountRequest): Single<DataResponse<Order>>

    @GET("Sales/orders")
    fun orders(): Single<DataResponse<Order>>

    /**
     * The body is the same DevalueRequest type whose amountValidating the closure objects above
     * step by one.
     */
    @POST("Sales/validateMultiTicket")
    fun validateMultiTicket(@Body request: DevalueRequest): Single<DataResponse<Order>>
}
