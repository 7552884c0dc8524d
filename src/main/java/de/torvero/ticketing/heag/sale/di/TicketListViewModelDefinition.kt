package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository
import de.torvero.ticketing.heag.sale.view.model.TicketListViewModel

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TicketListViewModelDefinition: Function2<a, o.c.c.j.a, TicketListViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): TicketListViewModel {
        // The TicketRepository instance and its cache are shared with every other ticket list view
        // model.
        return TicketListViewModel(scope.h(TicketRepository::class,null,null))
    }
}
