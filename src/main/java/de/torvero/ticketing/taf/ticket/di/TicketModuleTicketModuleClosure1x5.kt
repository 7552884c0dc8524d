package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.ETagProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

internal object TicketModuleTicketModuleClosure1x5 : (Scope, a) -> ETagProvider {
    /**
     * The literal "tickets" is passed straight to ETagProviderImpl and must match the "tickets"
     * qualifier used elsewhere.
     */
    override fun invoke(scope: Scope, it: a): ETagProvider = ETagProviderImpl(scope.get(), "tickets",
            scope.get())
}
