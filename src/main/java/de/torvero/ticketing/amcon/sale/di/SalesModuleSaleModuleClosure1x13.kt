/*
 * Builds a MultiTicketDevalueViewModel for Koin with only the scope's unqualified
 * MultiTicketRepository binding injected. The ParametersHolder argument goes unused, and Koin
 * throws if the binding is missing.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.view.model.MultiTicketDevalueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x13 : Function2<Scope, ParametersHolder, MultiTicketDevalueViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MultiTicketDevalueViewModel = MultiTicketDevalueViewModel(scope.get(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
