/*
 * Koin factory that builds a BikeBoxTicketDetailViewModel from five dependencies looked up in the
 * scope; the ParametersHolder goes unused, so nothing per-call reaches the view model.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.BikeBoxTicketDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketModuleTicketModuleClosure1x12 : (Scope, ParametersHolder) -> BikeBoxTicketDetailViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): BikeBoxTicketDetailViewModel = BikeBoxTicketDetailViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
