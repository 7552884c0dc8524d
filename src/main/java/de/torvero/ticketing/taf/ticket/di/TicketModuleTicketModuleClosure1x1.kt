package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketApi
import o.c.c.j.a
import o.c.c.m.Scope
import retrofit2.Retrofit

/**
 * Builds TicketApi from the Retrofit held in the scope, so Retrofit must be bound first.
 */
internal object TicketModuleTicketModuleClosure1x1 : (Scope, a) -> TicketApi {
    override fun invoke(scope: Scope, it: a): TicketApi = scope.get<Retrofit>().create(TicketApi::class.java)
}
