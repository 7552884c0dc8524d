package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepositoryImpl
import o.c.c.j.a
import o.c.c.k.b
import o.c.c.m.Scope

/**
 * Second and third arguments need the bindings qualified "tickets"; unqualified lookups there
 * would resolve different instances or fail.
 */
internal object TicketModuleTicketModuleClosure1x6 : (Scope, a) -> TicketRepository {
    override fun invoke(scope: Scope, it: a): TicketRepository = TicketRepositoryImpl(scope.get(),
            scope.get(b("tickets")), scope.get(b("tickets")), scope.get(), scope.get(), scope.get())
}
