package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDetailViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Three dependencies are resolved by type in MultiTicketDetailViewModel's constructor order on
 * every invocation.
 */
internal object TicketModuleTicketModuleClosure1x9 : (Scope, a) -> MultiTicketDetailViewModel {
    override fun invoke(scope: Scope, it: a): MultiTicketDetailViewModel = MultiTicketDetailViewModel(
            scope.get(),
            scope.get(), scope.get())
}
