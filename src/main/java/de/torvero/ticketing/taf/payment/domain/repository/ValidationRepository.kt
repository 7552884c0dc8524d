/*
 * Coupon and payment choice go in and validation(payment) yields the order states. orderState()
 * and resetState() let other parts observe the latest validated order and resets without running a
 * validation themselves.
 */
package de.torvero.ticketing.taf.payment.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import io.reactivex.rxjava3.core.Flowable

/**
 * Checks the basket as an order with the chosen payment and coupon before it is bought; the
 * checked order carries the totals shown before the purchase.
 */
interface ValidationRepository {
    fun setCoupon(coupon: String)

    fun coupon(): String

    fun selectedPayment(): Flowable<Pair<Payment?, Boolean>>

    fun validation(payment: Payment?): Flowable<State<OrderResponse>>

    fun orderState(): Flowable<State<OrderResponse>>

    fun reset()

    fun resetState(): Flowable<State<OrderResponse>>
}
