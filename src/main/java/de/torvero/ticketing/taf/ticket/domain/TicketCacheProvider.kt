package de.torvero.ticketing.taf.ticket.domain

import i.b.e0.b.y
import java.io.IOException
import java.security.GeneralSecurityException

interface TicketCacheProvider {

    /**
     * Callers must handle both I/O and crypto failures from writing.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: TicketResponse)

    fun clear()

    fun tickets(): y<TicketResponse>
}
