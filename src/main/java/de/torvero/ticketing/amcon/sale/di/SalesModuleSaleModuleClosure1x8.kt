package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketExecuteSaleViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x8 : Function2<a, o.c.c.j.a, TicketExecuteSaleViewModel> {
    /**
     * The view model takes only SaleRepository; a failed lookup or cast throws before
     * construction.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): TicketExecuteSaleViewModel = TicketExecuteSaleViewModel(scope.h(SaleRepository::class, null, null) as SaleRepository)
}
