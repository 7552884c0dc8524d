/*
 * Koin factory that builds a TicketListViewModel from two dependencies resolved in the scope and
 * disregards any parameters given at request time.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.TicketListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x8 : (Scope, ParametersHolder) -> TicketListViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketListViewModel = TicketListViewModel(scope.get(),
            scope.get())
}
