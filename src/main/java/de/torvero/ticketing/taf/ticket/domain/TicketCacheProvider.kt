/*
 * Contract for storing, clearing and reading back a ticket response; writing may fail with I/O or
 * security errors.
 */
package de.torvero.ticketing.taf.ticket.domain

import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface TicketCacheProvider {

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: TicketResponse)

    fun clear()

    fun tickets(): Single<TicketResponse>
}
