/*
 * Declares executing a purchase with a chosen payment method, yielding the resulting Ticket as a
 * stream of State values.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Flowable

interface SaleRepository {

    fun executeSale(payment: PaymentMethodResponse): Flowable<State<Ticket>>
}
