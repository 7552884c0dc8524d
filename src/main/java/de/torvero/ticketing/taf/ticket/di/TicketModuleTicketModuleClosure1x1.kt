/*
 * Koin factory that produces the ticket API client by having the scope's Retrofit instance
 * generate an implementation of the TicketApi interface.
 */
package de.torvero.ticketing.taf.ticket.di

import de.torvero.ticketing.taf.ticket.domain.TicketApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TicketModuleTicketModuleClosure1x1 : (Scope, ParametersHolder) -> TicketApi {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketApi = scope.get<Retrofit>().create(TicketApi::class.java)
}
