package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.OrderCacheProvider
import de.torvero.ticketing.taf.ticket.domain.OrderCacheProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Arguments resolve by type in OrderCacheProviderImpl's parameter order; a missing binding fails
 * at resolution time.
 */
internal object TicketModuleTicketModuleClosure1x3 : (Scope, a) -> OrderCacheProvider {
    override fun invoke(scope: Scope, it: a): OrderCacheProvider = OrderCacheProviderImpl(scope.get(),
            scope.get(), scope.get())
}
