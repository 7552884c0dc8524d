package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.TicketListViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * A fresh TicketListViewModel per invocation; its two dependencies come from the scope by type.
 */
internal object TicketModuleTicketModuleClosure1x8 : (Scope, a) -> TicketListViewModel {
    override fun invoke(scope: Scope, it: a): TicketListViewModel = TicketListViewModel(scope.get(),
            scope.get())
}
