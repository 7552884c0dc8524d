package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.view.model.MultiTicketDevalueViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x13 : Function2<a, o.c.c.j.a, MultiTicketDevalueViewModel> {
    /**
     * Same single dependency as MultiTicketDetailViewModel; both get whatever is registered for
     * MultiTicketRepository::class.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): MultiTicketDevalueViewModel = MultiTicketDevalueViewModel(scope.h(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
