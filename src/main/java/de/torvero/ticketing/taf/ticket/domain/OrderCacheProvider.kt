/*
 * Declares an order-response cache keyed by id, with a presence check, a store that may throw I/O
 * or security errors, an optional read and a clear.
 */
package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.GeneralSecurityException

import solid.optional.Optional

interface OrderCacheProvider {
    fun hasCache(id: String): Boolean

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: OrderResponse)
    fun orderById(id: String): Single<Optional<OrderResponse>>

    fun clear()
}
