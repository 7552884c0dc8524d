/*
 * Builds a TicketExecuteSaleViewModel for Koin with the scope's SaleRepository binding as its only
 * dependency. Injection parameters are ignored.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketExecuteSaleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x8 : Function2<Scope, ParametersHolder, TicketExecuteSaleViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TicketExecuteSaleViewModel = TicketExecuteSaleViewModel(scope.get(SaleRepository::class, null, null) as SaleRepository)
}
