package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.view.model.MultiTicketDetailViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x12 : Function2<a, o.c.c.j.a, MultiTicketDetailViewModel> {
    /**
     * Takes only MultiTicketRepository, whose own construction needs SaleRepository to be
     * resolvable first.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): MultiTicketDetailViewModel = MultiTicketDetailViewModel(scope.h(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
