/*
 * Retrofit definitions for the order endpoint; each call emits the raw Response, so callers check
 * the HTTP status themselves, while network failures arrive as Single errors.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    @GET("order/v1?offset=0&limit=-1&filterMode=CURRENT,UPCOMING&sort=DESC&sortBy=CREATION_DATE&orderStatus=OPEN,PROCESS,FINISHED,WAITING_FOR_PAYMENT,PAYMENT_RECEIVED")
    fun validTickets(
        @HeaderMap header: Map<String, String>
    ): Single<Response<TicketResponse>>

    /**
     * Past finished orders are paged by the caller's offset and limit, and unlike the other two
     * calls this one sends no header map.
     */
    @GET("order/v1?filterMode=PAST&sort=DESC&sortBy=CREATION_DATE&orderStatus=FINISHED")
    fun invalidTickets(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<Response<TicketResponse>>

    @GET("order/v1/{orderId}")
    fun orderById(
        @HeaderMap header: Map<String, String>,
        @Path("orderId") id: String,
    ): Single<Response<OrderResponse>>
}
