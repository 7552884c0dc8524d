/*
 * Koin factory that builds a MultiTicketDevalueCountViewModel from two scope-resolved
 * dependencies, each chosen by the type that the constructor parameter at its position expects.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueCountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x11 : (Scope, ParametersHolder) -> MultiTicketDevalueCountViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): MultiTicketDevalueCountViewModel = MultiTicketDevalueCountViewModel(
            scope.get(), scope.get())
}
