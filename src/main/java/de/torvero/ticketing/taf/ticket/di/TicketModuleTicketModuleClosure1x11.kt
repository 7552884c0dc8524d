package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueCountViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Two dependencies are resolved by type each time MultiTicketDevalueCountViewModel is requested.
 */
internal object TicketModuleTicketModuleClosure1x11 : (Scope, a) -> MultiTicketDevalueCountViewModel {
    override fun invoke(scope: Scope, it: a): MultiTicketDevalueCountViewModel = MultiTicketDevalueCountViewModel(
            scope.get(), scope.get())
}
