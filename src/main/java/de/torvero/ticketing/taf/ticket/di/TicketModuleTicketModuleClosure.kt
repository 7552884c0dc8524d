/*
 * Builds the ticket feature's Koin wiring as a function object that is applied to a Module.
 * Invoking it registers seven singleton bindings, covering the API, the caches, the ETag providers
 * and the two repositories. It then registers six view model definitions. Each binding hands
 * construction to a numbered definition object, so this code only fixes the bound type and
 * qualifier. Registration order does not matter, because Koin resolves dependencies by type and
 * qualifier when an instance is first requested.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.OrderETagProvider
import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepository
import de.torvero.ticketing.taf.ticket.domain.OrderCacheProvider
import de.torvero.ticketing.taf.ticket.domain.TicketApi
import de.torvero.ticketing.taf.ticket.domain.TicketCacheProvider
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.ticket.view.model.BikeBoxTicketDetailViewModel
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDetailViewModel
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueCountViewModel
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueViewModel
import de.torvero.ticketing.taf.ticket.view.model.TicketListViewModel
import de.torvero.ticketing.taf.ticket.view.model.VrrTicketDetailViewModel

import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

// Registers the ticket singletons and view model factories in the given module.
internal object TicketModuleTicketModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Each singleton is created once per Koin container, so every consumer that injects one of
        // these types shares that one instance.
        module.single<TicketApi>(definition = TicketModuleTicketModuleClosure1x1)

        // The cache provider is bound under the "tickets" qualifier, so a caller must request
        // TicketCacheProvider with the same named qualifier; an unqualified lookup will not find
        // it.
        val ticketCacheQualifier = named("tickets")
        module.single<TicketCacheProvider>(ticketCacheQualifier, definition = TicketModuleTicketModuleClosure1x2)

        module.single<OrderCacheProvider>(definition = TicketModuleTicketModuleClosure1x3)

        module.single<OrderETagProvider>(definition = TicketModuleTicketModuleClosure1x4)

        // Reusing the name "tickets" does not clash with the cache binding, because Koin keys a
        // definition by its type and qualifier together.
        val ticketETagQualifier = named("tickets")
        module.single<ETagProvider>(ticketETagQualifier, definition = TicketModuleTicketModuleClosure1x5)

        module.single<TicketRepository>(definition = TicketModuleTicketModuleClosure1x6)

        module.single<MultiTicketRepository>(definition = TicketModuleTicketModuleClosure1x7)

        // View models are factories: a fresh instance per request, unlike the singletons above.
        module.viewModel<TicketListViewModel>(definition = TicketModuleTicketModuleClosure1x8)

        module.viewModel<MultiTicketDetailViewModel>(definition = TicketModuleTicketModuleClosure1x9)

        module.viewModel<MultiTicketDevalueViewModel>(definition = TicketModuleTicketModuleClosure1x10)

        module.viewModel<MultiTicketDevalueCountViewModel>(definition = TicketModuleTicketModuleClosure1x11)

        module.viewModel<BikeBoxTicketDetailViewModel>(definition = TicketModuleTicketModuleClosure1x12)

        module.viewModel<VrrTicketDetailViewModel>(definition = TicketModuleTicketModuleClosure1x13)
    }
}
