package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Four dependencies are resolved by type; adding a constructor parameter needs a matching binding.
 */
internal object TicketModuleTicketModuleClosure1x10 : (Scope, a) -> MultiTicketDevalueViewModel {
    override fun invoke(scope: Scope, it: a): MultiTicketDevalueViewModel = MultiTicketDevalueViewModel(
            scope.get(),
            scope.get(), scope.get(), scope.get())
}
