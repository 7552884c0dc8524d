/*
 * Koin factory that binds TicketCacheProvider to TicketCacheProviderImpl, so callers asking for
 * the interface receive the implementation built from three dependencies resolved in the scope.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketCacheProvider
import de.torvero.ticketing.taf.ticket.domain.TicketCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x2 : (Scope, ParametersHolder) -> TicketCacheProvider {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketCacheProvider = TicketCacheProviderImpl(scope.get(),
            scope.get(), scope.get())
}
