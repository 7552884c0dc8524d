/*
 * Koin factory that binds OrderCacheProvider to OrderCacheProviderImpl, which is constructed with
 * three scope-resolved dependencies; the passed ParametersHolder is not read.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.OrderCacheProvider
import de.torvero.ticketing.taf.ticket.domain.OrderCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x3 : (Scope, ParametersHolder) -> OrderCacheProvider {
    override fun invoke(scope: Scope, it: ParametersHolder): OrderCacheProvider = OrderCacheProviderImpl(scope.get(),
            scope.get(), scope.get())
}
