/*
 * Koin factory that binds TicketRepository to TicketRepositoryImpl, built from six scope-resolved
 * dependencies; the second and third use the "tickets" qualifier, so definitions registered under
 * that name must exist.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x6 : (Scope, ParametersHolder) -> TicketRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketRepository = TicketRepositoryImpl(scope.get(),
            scope.get(named("tickets")), scope.get(named("tickets")), scope.get(), scope.get(), scope.get())
}
