/*
 * Koin factory that binds MultiTicketRepository to MultiTicketRepositoryImpl, built from four
 * scope-resolved dependencies; resolution happens on every call, so each dependency's own
 * definition decides whether it is shared.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepository
import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x7 : (Scope, ParametersHolder) -> MultiTicketRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): MultiTicketRepository = MultiTicketRepositoryImpl(scope.get(),
            scope.get(), scope.get(), scope.get())
}
