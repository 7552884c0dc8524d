package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.heag.sale.domain.model.Ticket
import i.b.e0.b.y
import java.io.IOException
import java.security.GeneralSecurityException

interface TicketCacheProvider {

    fun cache(): y<List<Ticket>>

    /**
     * Storing may fail on I/O or encryption errors, which callers must handle.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(tickets: List<Ticket>)

    fun clear()
}
