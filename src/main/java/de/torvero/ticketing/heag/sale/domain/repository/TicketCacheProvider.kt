/*
 * Declares a ticket cache that reads all tickets asynchronously, stores a list (which can fail
 * with I/O or security errors) and can be cleared.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface TicketCacheProvider {

    fun cache(): Single<List<Ticket>>

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(tickets: List<Ticket>)

    fun clear()
}
