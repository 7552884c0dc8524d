package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepository
import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepositoryImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * All four dependencies are resolved by type, so each must have exactly one unqualified binding.
 */
internal object TicketModuleTicketModuleClosure1x7 : (Scope, a) -> MultiTicketRepository {
    override fun invoke(scope: Scope, it: a): MultiTicketRepository = MultiTicketRepositoryImpl(scope.get(),
            scope.get(), scope.get(), scope.get())
}
