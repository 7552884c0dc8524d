package de.torvero.ticketing.heag.sale.domain.webservice

import de.torvero.ticketing.heag.product.domain.model.SaleRequest
import de.torvero.ticketing.heag.sale.domain.model.GetOrdersRequest
import de.torvero.ticketing.heag.sale.domain.model.SendInvoiceMailRequest
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit calls for the shop endpoints; every call is a POST, including the read-only ones.
 */
interface ShopApi {
    /**
     * Bestellt eine Shoppingcart.
     */
    @POST("Shop/OrderShoppingCart")
    fun executeSale(@Body request: SaleRequest): Single<Ticket>

    /**
     * Gibt Orders eines Benutzers zurück
     */
    @POST("Shop/GetOrders")
    fun getOrders(@Body request: GetOrdersRequest): Single<List<Ticket>>

    /**
     * Sendet die Rechnung per E-Mail.
     */
    @POST("Shop/SendInvoiceMail")
    fun sendInvoiceMail(@Body request: SendInvoiceMailRequest): Completable

    /**
     * Gibt Orders mit aktiven Tickets eines Benutzers zurück
     */
    @POST("Shop/GetOrdersWithActiveTickets")
    fun myProducts(): Single<List<Ticket>>
}
