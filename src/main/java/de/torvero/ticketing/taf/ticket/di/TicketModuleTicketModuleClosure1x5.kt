/*
 * Koin factory that binds ETagProvider to an ETagProviderImpl created with the fixed string
 * "tickets" between two scope-resolved dependencies.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.ETagProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x5 : (Scope, ParametersHolder) -> ETagProvider {
    override fun invoke(scope: Scope, it: ParametersHolder): ETagProvider = ETagProviderImpl(scope.get(), "tickets",
            scope.get())
}
