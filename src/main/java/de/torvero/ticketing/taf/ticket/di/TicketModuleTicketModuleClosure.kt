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

import o.c.c.e.e_2
import o.c.c.i.a
import o.c.c.i.b_2

// Registers the ticket singletons and view model factories in the given module.
internal object TicketModuleTicketModuleClosure : (a) -> Unit {

    /**
     * Each binding gets its own options from the module, so the two flags per definition are
     * evaluated independently for every registration.
     */
    override fun invoke(module: a) {
        val ticketApiOptions = module.e(false, false)
        val ticketApiDefinition = o.c.c.e.a(module.b(), TicketApi::class, null, TicketModuleTicketModuleClosure1x1, e_2.Single, emptyList(), ticketApiOptions)
        b_2.a(module.a(), ticketApiDefinition)

        // The "tickets" qualifier separates this TicketCacheProvider from any other binding of the
        // same type; lookups must pass the same qualifier.
        val ticketCacheQualifier = o.c.c.k.b_2.b("tickets")
        val ticketCacheOptions = module.e(false, false)
        val ticketCacheDefinition = o.c.c.e.a(module.b(), TicketCacheProvider::class, ticketCacheQualifier, TicketModuleTicketModuleClosure1x2, e_2.Single, emptyList(), ticketCacheOptions)
        b_2.a(module.a(), ticketCacheDefinition)

        // Order cache and order ETag providers are unqualified, so only one of each can be bound
        // without clashing.
        val orderCacheOptions = module.e(false, false)
        val orderCacheDefinition = o.c.c.e.a(module.b(), OrderCacheProvider::class, null, TicketModuleTicketModuleClosure1x3, e_2.Single, emptyList(), orderCacheOptions)
        b_2.a(module.a(), orderCacheDefinition)

        val orderETagOptions = module.e(false, false)
        val orderETagDefinition = o.c.c.e.a(module.b(), OrderETagProvider::class, null, TicketModuleTicketModuleClosure1x4, e_2.Single, emptyList(), orderETagOptions)
        b_2.a(module.a(), orderETagDefinition)

        // ETagProvider is bound under the same "tickets" qualifier string as the ticket cache; the
        // two do not collide because the types differ.
        val ticketETagQualifier = o.c.c.k.b_2.b("tickets")
        val ticketETagOptions = module.e(false, false)
        val ticketETagDefinition = o.c.c.e.a(module.b(), ETagProvider::class, ticketETagQualifier, TicketModuleTicketModuleClosure1x5, e_2.Single, emptyList(), ticketETagOptions)
        b_2.a(module.a(), ticketETagDefinition)

        // Repositories are singletons so every screen shares the same count and devalue state.
        val ticketRepositoryOptions = module.e(false, false)
        val ticketRepositoryDefinition = o.c.c.e.a(module.b(), TicketRepository::class, null, TicketModuleTicketModuleClosure1x6, e_2.Single, emptyList(), ticketRepositoryOptions)
        b_2.a(module.a(), ticketRepositoryDefinition)

        val multiTicketRepositoryOptions = module.e(false, false)
        val multiTicketRepositoryDefinition = o.c.c.e.a(module.b(), MultiTicketRepository::class, null, TicketModuleTicketModuleClosure1x7, e_2.Single, emptyList(), multiTicketRepositoryOptions)
        b_2.a(module.a(), multiTicketRepositoryDefinition)

        // View models are factories: a fresh instance per request, unlike the singletons above,
        // and they get a single options flag.
        val ticketListOptions = module.e(false)
        val ticketListDefinition = o.c.c.e.a(module.b(), TicketListViewModel::class, null, TicketModuleTicketModuleClosure1x8, e_2.Factory, emptyList(), ticketListOptions)
        b_2.a(module.a(), ticketListDefinition)
        // Each view model definition is passed on after being added to the module; all six factory
        // bindings repeat this step.
        o.c.b.a.d.a.a(ticketListDefinition)

        val multiTicketDetailOptions = module.e(false)
        val multiTicketDetailDefinition = o.c.c.e.a(module.b(), MultiTicketDetailViewModel::class, null, TicketModuleTicketModuleClosure1x9, e_2.Factory, emptyList(), multiTicketDetailOptions)
        b_2.a(module.a(), multiTicketDetailDefinition)
        o.c.b.a.d.a.a(multiTicketDetailDefinition)

        val multiTicketDevalueOptions = module.e(false)
        val multiTicketDevalueDefinition = o.c.c.e.a(module.b(), MultiTicketDevalueViewModel::class, null, TicketModuleTicketModuleClosure1x10, e_2.Factory, emptyList(), multiTicketDevalueOptions)
        b_2.a(module.a(), multiTicketDevalueDefinition)
        o.c.b.a.d.a.a(multiTicketDevalueDefinition)

        val multiTicketDevalueCountOptions = module.e(false)
        val multiTicketDevalueCountDefinition = o.c.c.e.a(module.b(), MultiTicketDevalueCountViewModel::class, null, TicketModuleTicketModuleClosure1x11, e_2.Factory, emptyList(), multiTicketDevalueCountOptions)
        b_2.a(module.a(), multiTicketDevalueCountDefinition)
        o.c.b.a.d.a.a(multiTicketDevalueCountDefinition)

        val bikeBoxTicketDetailOptions = module.e(false)
        val bikeBoxTicketDetailDefinition = o.c.c.e.a(module.b(), BikeBoxTicketDetailViewModel::class, null, TicketModuleTicketModuleClosure1x12, e_2.Factory, emptyList(), bikeBoxTicketDetailOptions)
        b_2.a(module.a(), bikeBoxTicketDetailDefinition)
        o.c.b.a.d.a.a(bikeBoxTicketDetailDefinition)

        val vrrTicketDetailOptions = module.e(false)
        val vrrTicketDetailDefinition = o.c.c.e.a(module.b(), VrrTicketDetailViewModel::class, null, TicketModuleTicketModuleClosure1x13, e_2.Factory, emptyList(), vrrTicketDetailOptions)
        b_2.a(module.a(), vrrTicketDetailDefinition)
        o.c.b.a.d.a.a(vrrTicketDetailDefinition)
    }
}
