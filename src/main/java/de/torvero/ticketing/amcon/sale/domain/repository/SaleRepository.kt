/*
 * Declares the sale operations the other repositories build on: preparing and executing sales,
 * redeeming discount codes, devaluing tickets, and loading orders, live or cached. Many results
 * come as Flowable streams of State, so progress and outcome are observed rather than returned;
 * prepareSales and redeemDiscountCode return nothing and have matching prepareSalesState and
 * redeemDiscountState streams declared beside them.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.domain.model.DiscountRequest
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSale
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface SaleRepository {
    val verifyUrl: Flowable<String>

    fun cachedOrders(): Flowable<State<List<PurchasedTicket>>>

    fun decreaseDevalue()

    fun devalue(request: DevalueRequest): Flowable<State<PurchasedTicket>>

    fun devalueState(): Flowable<Optional<DevalueRequest>>

    fun executeSales(deviceData: String?): Flowable<State<PurchasedTicket>>

    fun increaseDevalue()

    fun loadOrders()

    fun orderById(id: String): Flowable<State<PurchasedTicket>>

    fun orders(): Flowable<State<List<PurchasedTicket>>>

    fun prepareSales(request: PrepareSale)

    fun prepareSalesState(): Flowable<State<Order>>

    fun purchasedTickets(): Flowable<List<PurchasedTicket>>

    fun redeemDiscountCode(discountRequest: DiscountRequest)

    fun redeemDiscountState(): Flowable<State<Order>>

    fun reset()
}
