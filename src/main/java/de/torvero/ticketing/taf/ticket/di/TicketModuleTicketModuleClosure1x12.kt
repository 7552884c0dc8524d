package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.view.model.BikeBoxTicketDetailViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Five dependencies are resolved by type; repeated types receive the same unqualified binding.
 */
internal object TicketModuleTicketModuleClosure1x12 : (Scope, a) -> BikeBoxTicketDetailViewModel {
    override fun invoke(scope: Scope, it: a): BikeBoxTicketDetailViewModel = BikeBoxTicketDetailViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
