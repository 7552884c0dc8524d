package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.VrrTicketDetailViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Two dependencies are resolved by type each time VrrTicketDetailViewModel is created.
 */
internal object TicketModuleTicketModuleClosure1x13 : (Scope, a) -> VrrTicketDetailViewModel {
    override fun invoke(scope: Scope, it: a): VrrTicketDetailViewModel = VrrTicketDetailViewModel(
            scope.get(), scope.get())
}
