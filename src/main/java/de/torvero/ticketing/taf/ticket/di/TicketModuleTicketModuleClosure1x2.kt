package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketCacheProvider
import de.torvero.ticketing.taf.ticket.domain.TicketCacheProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Each scope.get() resolves by the constructor's parameter type, so argument order must match
 * TicketCacheProviderImpl.
 */
internal object TicketModuleTicketModuleClosure1x2 : (Scope, a) -> TicketCacheProvider {
    override fun invoke(scope: Scope, it: a): TicketCacheProvider = TicketCacheProviderImpl(scope.get(),
            scope.get(), scope.get())
}
