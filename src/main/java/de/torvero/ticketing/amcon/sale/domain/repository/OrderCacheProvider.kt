/*
 * Declares storage for a list of purchased tickets: read it back, write it, which may fail with IO
 * or security errors, or delete it.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface OrderCacheProvider {

    fun orders(): Single<List<PurchasedTicket>>

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(tickets: List<PurchasedTicket>)

    fun clear()
}
