package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.cache.OrderETagProvider
import de.torvero.ticketing.taf.cache.OrderETagProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Both constructor arguments are looked up by type; OrderETagProviderImpl is built unqualified.
 */
internal object TicketModuleTicketModuleClosure1x4 : (Scope, a) -> OrderETagProvider {
    override fun invoke(scope: Scope, it: a): OrderETagProvider = OrderETagProviderImpl(scope.get(),
            scope.get())
}
