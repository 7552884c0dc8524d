package de.torvero.ticketing.taf.ticket.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import i.b.e0.b.y

import java.io.IOException
import java.security.GeneralSecurityException

import q.b.a

/**
 * File-backed cache of order responses keyed by order id.
 */
interface OrderCacheProvider {
    fun hasCache(id: String): Boolean

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: OrderResponse)
    /**
     * Yields an empty optional when nothing is cached or the entry cannot be parsed.
     */
    fun orderById(id: String): y<a<OrderResponse>>

    fun clear()
}
