/*
 * Koin definition that builds a TicketOrderViewModel from the sale and multi-ticket repositories
 * of the requesting scope.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x9 : Function2<Scope, ParametersHolder, TicketOrderViewModel> {
    /**
     * Both lookups pass no qualifier and no parameters, so the unnamed definitions are used and
     * the passed parameters are ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TicketOrderViewModel = TicketOrderViewModel(scope.get(SaleRepository::class, null, null) as SaleRepository, scope.get(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
