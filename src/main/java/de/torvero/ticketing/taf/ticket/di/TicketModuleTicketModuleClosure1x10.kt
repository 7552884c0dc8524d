/*
 * Koin factory that builds a MultiTicketDevalueViewModel from four dependencies resolved in the
 * scope; the ParametersHolder is ignored, so callers cannot pass arguments.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x10 : (Scope, ParametersHolder) -> MultiTicketDevalueViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): MultiTicketDevalueViewModel = MultiTicketDevalueViewModel(
            scope.get(),
            scope.get(), scope.get(), scope.get())
}
