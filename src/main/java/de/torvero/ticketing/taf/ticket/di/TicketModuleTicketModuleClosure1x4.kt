/*
 * Koin factory that binds OrderETagProvider to OrderETagProviderImpl, which is built from two
 * dependencies resolved from the scope by their parameter types.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.cache.OrderETagProvider
import de.torvero.ticketing.taf.cache.OrderETagProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x4 : (Scope, ParametersHolder) -> OrderETagProvider {
    override fun invoke(scope: Scope, it: ParametersHolder): OrderETagProvider = OrderETagProviderImpl(scope.get(),
            scope.get())
}
