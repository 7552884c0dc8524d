/*
 * Koin factory that builds a VrrTicketDetailViewModel from two scope-resolved dependencies and
 * ignores any parameters passed when the definition is requested.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.VrrTicketDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x13 : (Scope, ParametersHolder) -> VrrTicketDetailViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): VrrTicketDetailViewModel = VrrTicketDetailViewModel(
            scope.get(), scope.get())
}
