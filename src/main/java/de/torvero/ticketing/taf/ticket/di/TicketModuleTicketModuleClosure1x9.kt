/*
 * Koin factory that builds a MultiTicketDetailViewModel from three scope-resolved dependencies;
 * the ParametersHolder argument is accepted but never used.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x9 : (Scope, ParametersHolder) -> MultiTicketDetailViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): MultiTicketDetailViewModel = MultiTicketDetailViewModel(
            scope.get(),
            scope.get(), scope.get())
}
